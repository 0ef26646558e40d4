/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package me.coder.recordplugin.fileimpl

class InvalidFileException : RuntimeException()

/*
 * Declares an entry type with no members of its own, built on AbstractEntry with both flags false.
 */
package me.coder.recordplugin.stream

class NPCEntry: AbstractEntry(false, false) {


}

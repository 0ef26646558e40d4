/*
 * Holds the primitive int class token for reflective lookups by parameter type.
 */
package me.coder.recordplugin.utils

object JavaReflection {
    val INT: Class<Int> = Int::class.java
}

/*
 * Checks when an entry reports a value as updated: a PlayerEntry read from a player counts a value
 * only when it differs from the frame before, or after forceUpdate, while an NPCEntry counts every
 * value its frame set.
 */
package me.coder.recordplugin

import java.io.File
import me.coder.recordplugin.stream.NPCEntry
import me.coder.recordplugin.stream.PlayerEntry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class EntryTest {
    @TempDir
    lateinit var dir: File

    private fun PlayerEntry.updates() = listOf(updateSneaking, updateSprinting, updateHands, updateArmor, updateFire)

    @Test
    fun `a player's entry carries a value only when it changed since the frame before, or when forced`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice", "Alice hold 276 0", "Alice sneak on")
        val entry = PlayerEntry(run.player("Alice"))
        entry.update()
        // Sneaking went from false to true and the main hand from null to an item, so both count;
        // sprinting, armour and fire still equal their starting values, so they do not.
        assertEquals(listOf(true, false, true, false, false), entry.updates())
        entry.reset()
        run.lines("Alice hold 276 0")
        // Setting false and then true ends on the value of the frame before, so sneaking is set
        // yet unchanged and does not count.
        entry.sneaking = false
        entry.sneaking = true
        entry.update()
        assertEquals(listOf(false, false, false, false, false), entry.updates())
        entry.forceUpdate()
        assertEquals(listOf(true, true, true, true, true), entry.updates())
    }

    @Test
    fun `an NPC's entry carries every value that its frame set`() {
        val entry = NPCEntry()
        entry.sneaking = false
        entry.boots = null
        assertEquals(listOf(true, false, false, true, false),
            listOf(entry.updateSneaking, entry.updateSprinting, entry.updateHands, entry.updateArmor, entry.updateFire))
    }
}

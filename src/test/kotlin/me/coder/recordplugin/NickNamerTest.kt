/*
 * Checks that a record made while NickNamer gave Alice the nick Queen and the skin QueenSkin
 * stores both, so the NPC spawned on playback carries that name and skin rather than her own.
 */
package me.coder.recordplugin

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class NickNamerTest {
    @TempDir
    lateinit var dir: File

    @Test
    fun `the record stores the NickNamer nick and skin, and the NPC gets them`() {
        val run = StandInRun(dir, "Citizens", "NickNamer")
        run.lines(
            "join Alice op", "nick Alice Queen QueenSkin", "Alice /record start r Alice", "tick", "tick",
            "Alice /record stop r", "Alice /playback r", "tick"
        )
        val npc = run.server.npcs.single()
        assertEquals("Queen", npc.name)
        assertEquals("QueenSkin", npc.skin)
    }
}

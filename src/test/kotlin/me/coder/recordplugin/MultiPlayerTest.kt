/*
 * Checks playback of several players recorded through RecordingAPI: each player's NPC appears at
 * the frame where the player joined the recording, moves as recorded and despawns at the frame
 * where the player left. Playback of a player who died and quit without respawning ends with no
 * error.
 */
package me.coder.recordplugin

import java.io.File
import java.io.FileOutputStream
import me.coder.recordplugin.api.RecordingAPI
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class MultiPlayerTest {
    @TempDir
    lateinit var dir: File

    // Eve's UUID hashes before Alice's and Bob's, so a hash-ordered writer puts her frame first
    @Test
    fun `each NPC follows its own player, joining and leaving when the player did`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice op", "join Bob", "join Eve")
        val recording = RecordingAPI.createRecording(FileOutputStream(File(run.dataFolder, "r")))
        recording.start()
        recording.join(run.player("Alice"))
        recording.join(run.player("Bob"))
        // Frame i records Alice at x=i, Bob at 100+i and Eve at 200+i; Eve joins before frame 3
        // and Bob quits before frame 6, so playback tick k shows Bob only while k < 6 and Eve only
        // from k = 3.
        for (i in 1..8) {
            if (i == 3) recording.join(run.player("Eve"))
            if (i == 6) run.lines("Bob quit")
            run.lines("Alice move $i 64 0 0 0", "Bob move ${100 + i} 64 0 0 0", "Eve move ${200 + i} 64 0 0 0", "tick")
        }
        recording.stop()
        run.lines("Alice /playback r")
        for (k in 1..8) {
            run.lines("tick")
            assertEquals(k.toDouble(), run.npc("Alice").location.x)
            assertEquals(k < 6, run.npc("Bob").spawned)
            if (k < 6) assertEquals(100.0 + k, run.npc("Bob").location.x)
            assertEquals(k >= 3, run.server.npcs.any { it.name == "Eve" })
            if (k >= 3) assertEquals(200.0 + k, run.npc("Eve").location.x)
        }
        // The ninth tick reads the end of the record and removes every NPC.
        run.lines("tick")
        assertTrue(run.server.npcs.isEmpty())
        assertEquals(emptyList<Any>(), run.server.errors)
    }

    @Test
    fun `a player who died and left before respawning replays without error`() {
        val run = StandInRun(dir, "NPCLib")
        run.lines("join Bob op", "join Alice", "Bob /record start r Alice", "tick", "Alice die", "tick", "Alice quit", "tick")
        run.lines("Bob /record stop r", "Bob /playback r", "tick 5")
        assertEquals(emptyList<Any>(), run.server.errors)
        assertTrue(run.server.npcs.isEmpty())
    }
}

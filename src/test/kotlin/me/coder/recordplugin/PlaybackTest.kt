/*
 * Checks playback of one recorded player frame by frame: with Citizens every recorded kind of
 * change comes back, and with NPCLib moves, death and respawn do. Fire lasts as long as it was
 * recorded, and missing records, truncated records and teleport requests give their replies or
 * errors.
 */
package me.coder.recordplugin

import java.io.File
import java.time.Duration
import me.coder.recordplugin.fileimpl.InvalidFileException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class PlaybackTest {
    @TempDir
    lateinit var dir: File

    private fun recorded(vararg enabledPlugins: String): StandInRun {
        val run = StandInRun(dir, *enabledPlugins)
        // Frame 1 is Alice at 0 64 0; frame 2 moves her and sets sneak, sprint, hands and armour;
        // frame 3 swings and hurts; frame 4 dies; frame 5 respawns; frame 6 changes nothing. The
        // closing tick already plays frame 1.
        run.lines(
            "join Alice op", "Alice /record start r Alice", "tick",
            "Alice move 1 64 2 90 10", "Alice sneak on", "Alice sprint on", "Alice hold 276 442",
            "Alice wear 306 307 308 309", "tick",
            "Alice swing", "Alice hurt", "tick",
            "Alice die", "tick", "Alice respawn", "tick", "tick",
            "Alice /record stop r", "Alice /playback r", "tick"
        )
        return run
    }

    @Test
    fun `the NPC replays moves, look, sneak, sprint, swing, hurt, items, death and respawn`() {
        val run = recorded("Citizens")
        val npc = run.npc("Alice")
        assertEquals("0.0 64.0 0.0 look 0.0 0.0", npc.location.toString())
        run.lines("tick")
        assertEquals("1.0 64.0 2.0 look 90.0 10.0", npc.location.toString())
        assertTrue(npc.isSneaking && npc.isSprinting)
        assertEquals("hand 276 442 armour 306 307 308 309", npc.inventory.toString())
        run.lines("tick")
        // Within one frame the HURT effect comes out before the arm swing.
        assertTrue(run.printed.contains("NPC Alice: effect HURT\nNPC Alice: animation ARM_SWING"))
        run.lines("tick")
        assertTrue(run.printed.endsWith("NPC Alice: effect DEATH\n"))
        // By the death frame, six packets have reached Alice through TinyProtocol.sendPacket.
        assertEquals(6, run.player("Alice").packets.size)
        run.lines("tick")
        // The respawn frame despawns the NPC and spawns it again at 0 64 0.
        assertTrue(run.printed.endsWith("NPC Alice: despawned\nNPC Alice: spawned at 0.0 64.0 0.0 look 0.0 0.0\n"))
        run.lines("tick", "tick")
        assertEquals(emptyList<Any>(), run.server.errors)
        assertTrue(run.server.npcs.isEmpty())
    }

    @Test
    fun `with NPCLib the NPC replays moves, death and respawn`() {
        val run = recorded("NPCLib")
        run.lines("tick")
        assertEquals("1.0 64.0 2.0 look 90.0 10.0", run.npc("Alice").location.toString())
        run.lines("tick", "tick")
        // With NPCLib the death frame also despawns the NPC, and the respawn frame spawns it anew.
        assertTrue(run.printed.endsWith("NPC Alice: effect DEATH\nNPC Alice: despawned\n"))
        run.lines("tick")
        assertTrue(run.printed.endsWith("NPC Alice: spawned at 0.0 64.0 0.0 look 0.0 0.0\n"))
        assertEquals(emptyList<Any>(), run.server.errors)
    }

    @Test
    fun `the NPC burns while its player burned`() {
        val run = StandInRun(dir, "Citizens")
        run.lines(
            "join Alice op", "join Bob", "Alice /record start r Alice", "tick", "Bob rightclick Alice", "tick 103",
            "Alice /record stop r", "Alice /playback r", "tick 2"
        )
        // The right-click's fire lasted 100 ticks, frames 2 to 101 of the record, so the NPC burns
        // after 2 and after 101 playback ticks and stops after 102.
        assertTrue(run.npc("Alice").fireTicks > 0)
        run.lines("tick 99")
        assertTrue(run.npc("Alice").fireTicks > 0)
        run.lines("tick")
        assertEquals(0, run.npc("Alice").fireTicks)
    }

    @Test
    fun `playback of a missing record answers that it does not exist`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice op", "Alice /playback nope")
        assertEquals(listOf("Record 'nope' does not exist!"), run.player("Alice").messages)
    }

    @Test
    fun `playbacktp puts the sender at the NPC`() {
        val run = recorded("Citizens")
        run.lines("tick", "Alice /playbacktp r Alice")
        assertEquals("1.0 64.0 2.0 look 90.0 10.0", run.player("Alice").location.toString())
    }

    @Test
    fun `a record cut off inside a frame ends its playback as an invalid file`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice op", "Alice /record start r Alice", "tick", "Alice sneak on", "tick", "Alice /record stop r")
        // The record ends with EXPECT_LOC_VEL, 32 bytes of location, 24 of velocity and
        // END_OF_FILE, so dropping 58 = 1 + 32 + 24 + 1 bytes leaves NOW_SNEAKING as the last
        // byte.
        val file = File(run.dataFolder, "r")
        // drop the frame's location (32 bytes), velocity (24) and the end byte: the file ends after NOW_SNEAKING
        file.writeBytes(file.readBytes().dropLast(58).toByteArray())
        // The time limit turns a playback that waits forever on the missing bytes into a failure.
        assertTimeoutPreemptively(Duration.ofSeconds(5)) { run.lines("Alice /playback r", "tick 3") }
        assertEquals(listOf(InvalidFileException::class.java), run.server.errors.map { it.javaClass })
        assertTrue(run.server.npcs.isEmpty())
    }
}

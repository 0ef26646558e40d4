/*
 * Checks RecordingAPI used from code: a record written to a byte stream plays back frame by frame
 * and can be paused, resumed, sped up and stopped. Playback options reach each NPC, and disabling
 * the plug-in ends whatever recordings and playbacks still run.
 */
package me.coder.recordplugin

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import me.coder.recordplugin.api.RecordingAPI
import me.coder.recordplugin.api.npc.NpcPlayer
import me.coder.recordplugin.api.playback.PlaybackOption
import me.coder.recordplugin.stream.Protocol
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class RecordingApiTest {
    @TempDir
    lateinit var dir: File

    /** Alice recorded through the API walking one block a tick, from x=1 to x=6. */
    private fun walk(run: StandInRun): ByteArray {
        run.lines("join Alice op")
        val bytes = ByteArrayOutputStream()
        val recording = RecordingAPI.createRecording(bytes)
        recording.start()
        recording.join(run.player("Alice"))
        // Each tick records one frame, so the record holds six frames with x from 1 to 6.
        for (x in 1..6) run.lines("Alice move $x 64 0 0 0", "tick")
        recording.stop()
        return bytes.toByteArray()
    }

    @Test
    fun `a record made through the API plays back, pauses, resumes and speeds up`() {
        val run = StandInRun(dir, "Citizens")
        val playback = RecordingAPI.loadPlayback(ByteArrayInputStream(walk(run)))
        playback.start(run.server.world)
        val x = { run.npc("Alice").location.x }
        run.lines("tick")
        assertEquals(1.0, x())
        // While paused, a tick plays no frame; after resume, the next tick plays frame 2.
        playback.pause()
        run.lines("tick")
        assertEquals(1.0, x())
        playback.resume()
        run.lines("tick")
        assertEquals(2.0, x())
        // At speed 2 each tick moves on two frames, from 2 to 4 and then 4 to 6, and the tick
        // after frame 6 reaches the end and removes the NPC.
        playback.setSpeed(2f)
        run.lines("tick")
        assertEquals(4.0, x())
        run.lines("tick")
        assertEquals(6.0, x())
        run.lines("tick")
        assertTrue(run.server.npcs.isEmpty())
        assertEquals(emptyList<Any>(), run.server.errors)
        // Resume on a playback that has ended throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { playback.resume() }
    }

    @Test
    fun `options apply to each NPC, and a playback stopped through the API ends`() {
        val run = StandInRun(dir, "Citizens")
        val playback = RecordingAPI.loadPlayback(ByteArrayInputStream(walk(run)))
        val optioned = mutableListOf<NpcPlayer>()
        playback.start(run.server.world, object : PlaybackOption {
            override fun apply(npc: NpcPlayer) {
                optioned.add(npc)
            }
        })
        run.lines("tick")
        // The option is applied once for each participant's NPC, in the order of participants.
        assertEquals(playback.participants.map { it.npc }, optioned)
        playback.stop()
        run.lines("tick 2")
        assertTrue(run.server.npcs.isEmpty())
        assertEquals(emptyList<Any>(), run.server.errors)
    }

    @Test
    fun `disabling stops what still runs, beside recordings and playbacks not started or already stopped`() {
        val run = StandInRun(dir, "Citizens")
        val record = walk(run)
        // Besides Alice's walk there are a recording never started, one started with Alice still
        // joined, a playback never started, one started and ticked once, and one started and
        // stopped. Disabling must raise no error, end the running recording with END_OF_FILE and
        // leave no NPC.
        RecordingAPI.createRecording(ByteArrayOutputStream())
        val bytes = ByteArrayOutputStream()
        RecordingAPI.createRecording(bytes).apply { start(); join(run.player("Alice")) }
        RecordingAPI.loadPlayback(ByteArrayInputStream(record))
        RecordingAPI.loadPlayback(ByteArrayInputStream(record)).start(run.server.world)
        run.lines("tick")
        RecordingAPI.loadPlayback(ByteArrayInputStream(record)).apply { start(run.server.world); stop() }
        run.server.disablePlugin(run.plugin)
        assertEquals(emptyList<Any>(), run.server.errors)
        assertEquals(Protocol.END_OF_FILE, bytes.toByteArray().last())
        assertTrue(run.server.npcs.isEmpty())
    }
}

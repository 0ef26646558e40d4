/*
 * Checks the /record command as players type it: start, stop and remove write and delete the
 * record in the data folder, and each wrong line gets its own reply. Names with ../ stay inside
 * the data folder, and tab completion offers sub-commands and saved records.
 */
package me.coder.recordplugin

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class RecordCommandTest {
    @TempDir
    lateinit var dir: File

    @Test
    fun `start and stop write the record, remove deletes it`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice op", "Alice /record start r Alice", "tick 3", "Alice /record stop r")
        val record = File(run.dataFolder, "r")
        assertTrue(record.length() > 0)
        run.lines("Alice /record remove r")
        assertFalse(record.exists())
        // Stop answers twice, once for stopping and once for saving.
        assertEquals(
            listOf("Started recording 'r'.", "Stopped recording r", "Saving record r", "Removed recordings r"),
            run.player("Alice").messages
        )
    }

    @Test
    fun `wrong lines answer with the command's own messages`() {
        val run = StandInRun(dir, "Citizens")
        run.lines(
            "join Alice op", "join Bob", "Bob /record start r Bob", "Alice /record start r Carol",
            "Alice /record start r Alice", "tick", "Alice /record stop r", "Alice /record stop r",
            "Alice /record start r Alice",
            "Alice /record start r", "Alice /record stop", "Alice /record stop other", "Alice /record remove",
            "Alice /record remove nope", "Alice /record jump"
        )
        // Bob joined without op, so his start is refused and he gets no other reply.
        assertEquals(listOf("You don't have permission to execute this command!"), run.player("Bob").messages)
        // Alice's replies follow her lines in order: Carol is not online, the second stop finds r
        // already stopped, and a second start finds r already saved. The lines that lack a name or
        // give an unknown sub-command get the usage replies.
        assertEquals(
            listOf(
                "Couldn't find player 'Carol'. Recording cancelled.",
                "Started recording 'r'.", "Stopped recording r", "Saving record r",
                "There is no active recording with name 'r'",
                "Record 'r' already exists. Recording cancelled.",
                "Usage: /record start <Name of recording> <Player>...",
                "Usage: /record stop <Name of record>",
                "There is no active recording with name 'other'",
                "Usage: /record remove <Name of Record>...",
                "Recording with name 'nope' does not exist!",
                "Usage: /record <start | stop | remove>"
            ),
            run.player("Alice").messages
        )
    }

    @Test
    fun `record names cannot reach outside the data folder`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice op", "Alice /record start ../outside Alice", "Alice /playback ../outside")
        // Starting a record named ../outside leaves nothing outside the data folder, and playback
        // treats that name as a record that does not exist.
        assertFalse(File(run.dataFolder.parentFile, "outside").exists())
        assertEquals("Record '../outside' does not exist!", run.player("Alice").messages.last())
    }

    @Test
    fun `tab completion offers sub-commands and records`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice op", "Alice /record start r Alice", "tick", "Alice /record stop r")
        val alice = run.player("Alice")
        assertEquals(listOf("start", "stop", "remove"), run.server.tabComplete(alice, "record "))
        // A partly typed sub-command narrows the offer to those it starts with, and a word past
        // the record name gets no offers.
        assertEquals(listOf("start", "stop"), run.server.tabComplete(alice, "record st"))
        assertEquals(listOf("r"), run.server.tabComplete(alice, "record remove "))
        assertEquals(listOf("r"), run.server.tabComplete(alice, "playback "))
        assertEquals(emptyList<String>(), run.server.tabComplete(alice, "playback r "))
    }
}

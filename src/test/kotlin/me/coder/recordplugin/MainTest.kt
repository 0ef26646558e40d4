/*
 * Checks the plug-in as the server loads it: with Citizens enabled, /record answers with its
 * usage; with no NPC plug-in, it warns, disables itself and turns commands away without errors;
 * and a right-click sets the clicked entity burning.
 */
package me.coder.recordplugin

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class MainTest {
    @TempDir
    lateinit var dir: File

    @Test
    fun `with Citizens the commands answer`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice op", "Alice /record")
        // With no sub-command, /record replies with its usage line and nothing else.
        assertEquals(listOf("Usage: /record <start | stop | remove>"), run.player("Alice").messages)
    }

    @Test
    fun `without an NPC plug-in it warns and disables itself`() {
        val run = StandInRun(dir)
        run.lines("join Alice op", "Alice /record")
        assertTrue(run.printed.contains("[RecordPlugin] WARNING: *******************  Could not find any plugin for npcs!"))
        assertTrue(run.printed.contains("Disabling RecordPlugin"))
        assertTrue(run.player("Alice").messages.single().endsWith("plugin is disabled."))
        assertTrue(run.server.errors.isEmpty())
    }

    @Test
    fun `a right-clicked entity burns for 100 ticks`() {
        val run = StandInRun(dir, "Citizens")
        run.lines("join Alice", "join Bob", "Alice rightclick Bob")
        assertEquals(100, run.player("Bob").fireTicks)
        // The 100 fire ticks from the right-click have run out after 100 server ticks.
        run.lines("tick 100")
        assertEquals(0, run.player("Bob").fireTicks)
    }
}

/*
 * Bootstraps the plugin: onEnable first requires an NPC provider, then builds the records holder,
 * recorder, file recording manager and playback manager, binds the record, playback and playbacktp
 * commands to them, and starts a task that ticks recording and playback every server tick. The
 * same recorder and playback manager back both the commands and the createRecording and
 * loadPlayback methods, which RecordingAPI calls through the static handle set at the end of
 * onEnable. onDisable stops every active recording and playback.
 */
package me.coder.recordplugin

import com.comphenix.tinyprotocol.TinyProtocol
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import me.coder.recordplugin.api.RecordingAPI
import me.coder.recordplugin.api.playback.Playback
import me.coder.recordplugin.api.recording.Recording
import me.coder.recordplugin.command.PlaybackCommand
import me.coder.recordplugin.command.PlaybackCommandTabCompleter
import me.coder.recordplugin.command.PlaybackTpCommand
import me.coder.recordplugin.command.RecordCommand
import me.coder.recordplugin.command.RecordCommandTabCompleter
import me.coder.recordplugin.fileimpl.FileRecordingManager
import me.coder.recordplugin.fileimpl.FileRecordsHolder
import me.coder.recordplugin.npc.NpcManager
import me.coder.recordplugin.npc.getNpcManager
import me.coder.recordplugin.playback.PlaybackManager
import me.coder.recordplugin.playback.PlaybackManagerImpl
import me.coder.recordplugin.playback.RecordsHolder
import me.coder.recordplugin.protocol.Protocol
import me.coder.recordplugin.recording.Recorder
import me.coder.recordplugin.recording.RecorderImpl
import me.coder.recordplugin.recording.listener.DefaultListener
import me.coder.recordplugin.utils.Utils
import org.bukkit.Bukkit
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerInteractEntityEvent
import org.bukkit.plugin.java.JavaPlugin

class Main : JavaPlugin() {
    private lateinit var records: RecordsHolder
    private lateinit var recorder: Recorder
    private lateinit var recordingManager: FileRecordingManager
    private lateinit var playbackManager: PlaybackManager
    private lateinit var npcManager: NpcManager

    override fun onEnable() {
        this.dataFolder.mkdirs()

        // If no NPC provider is found, the plugin disables itself and returns before any later
        // field is assigned, so those lateinit fields stay uninitialized.
        this.npcManager = getNpcManager() ?: run {
            logger.warning("*******************  Could not find any plugin for npcs!")
            logger.warning("Disabling RecordPlugin!")
            Bukkit.getPluginManager().disablePlugin(this)
            return
        }

        Bukkit.getPluginManager().registerEvents(DefaultListener, this)

        // Both the records holder and the recording manager work in dataFolder, which is why the
        // folder is created before anything else.
        this.records = FileRecordsHolder(dataFolder)
        this.recorder = RecorderImpl()
        this.recordingManager = FileRecordingManager(dataFolder, recorder)
        // The playback manager depends on npcManager, so the NPC lookup above must succeed before
        // this line can run.
        this.playbackManager = PlaybackManagerImpl(npcManager)

        getCommand("record").run {
            executor = RecordCommand(logger, records, recordingManager)
            tabCompleter = RecordCommandTabCompleter(dataFolder)

        }

        getCommand("playback").run {
            executor = PlaybackCommand(records, playbackManager)
            tabCompleter = PlaybackCommandTabCompleter(dataFolder)
        }

        getCommand("playbacktp").run {
            executor = PlaybackTpCommand(playbackManager)
        }

        // Advance recordings and playbacks once per server tick
        Bukkit.getScheduler().runTaskTimer(this, {
            // The delay and the period passed below are both 1 tick, so the first tick runs one
            // server tick after enabling and then on every tick.
            recorder.tick()
            playbackManager.tick()
        }, 1, 1)

        // An IOException from starting metrics is only printed, so enabling carries on.
        try {
            Metrics(this).start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Sets any right-clicked entity on fire for 100 ticks
        Bukkit.getPluginManager().registerEvents(object : Listener {
            @EventHandler
            fun event(e: PlayerInteractEntityEvent) {
                e.rightClicked.fireTicks = 100
            }
        }, this)

        // These static handles are set last; calling RecordingAPI before this line throws, because
        // its lateinit field is still unset.
        RecordingAPI.main = this
        Utils.plugin = this
        Protocol.prot = TinyProtocol(this)
    }

    override fun onDisable() {
        // After the early return in onEnable, recorder was never assigned and reading it would
        // throw, so nothing is stopped.
        if (!::recorder.isInitialized) return
        recorder.stopAll()
        playbackManager.stopAll()
    }

    /**
     * Gives the output stream to the shared recorder, so this recording is ticked by the same
     * scheduled task as recordings started by command.
     */
    fun createRecording(stream: OutputStream): Recording {
        return recorder.createRecording(stream)
    }

    /**
     * Loads the recorded data from the stream through the records holder, then asks the playback
     * manager to build a Playback from it.
     */
    fun loadPlayback(stream: InputStream): Playback {
        return playbackManager.playback(records.load(stream))
    }
}

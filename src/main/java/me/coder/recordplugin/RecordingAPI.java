/*
 * Static facade forwarding creation, loading and existence checks for named recordings straight to
 * Main's static methods.
 */
package me.coder.recordplugin;

import me.coder.recordplugin.playback.Playback;
import me.coder.recordplugin.recording.Recording;

import org.bukkit.entity.Player;

public class RecordingAPI {
    /**
     * With no players passed, Main receives an empty array.
     */
    public static Recording createRecording(String name, Player... players) {
        return Main.createRecording(name, players);
    }

    public static Playback loadRecord(String name) {
        return Main.loadRecording(name);
    }

    public static boolean exists(String name) {
        return Main.recordingExists(name);
    }
}

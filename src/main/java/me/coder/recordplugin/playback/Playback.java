/*
 * Contract for replaying a loaded recording into a chosen world, then stopping it.
 */
package me.coder.recordplugin.playback;

import org.bukkit.World;

public interface Playback {
    void play(World world);
    void stop();
}

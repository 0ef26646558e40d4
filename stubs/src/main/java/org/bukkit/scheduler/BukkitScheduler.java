// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Bukkit's runTaskTimer returns the scheduled BukkitTask; this one returns nothing.
 */
public interface BukkitScheduler {
    /** Runs the task after delay ticks, then every period ticks. */
    void runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}

// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.event.player;

/** Only its causes: the stand-in fires no teleport event. */
public final class PlayerTeleportEvent {
    public enum TeleportCause { PLUGIN }
}

/*
 * A single listener shared by every recording turns Bukkit player events into calls on the
 * SaveHandler of each recording currently in the RECORDING state. Recordings enter and leave its
 * list through add and remove, which RecorderImpl calls on creation and once a recording has
 * stopped. All handlers run at MONITOR priority, after other listeners have settled the event's
 * outcome.
 */
package me.coder.recordplugin.recording.listener

import me.coder.recordplugin.recording.RecordingImpl
import me.coder.recordplugin.recording.SaveHandler
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.EventPriority
import org.bukkit.event.block.Action
import org.bukkit.event.block.BlockDamageEvent
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.EntityDamageEvent
import org.bukkit.event.entity.PlayerDeathEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.event.player.PlayerMoveEvent
import org.bukkit.event.player.PlayerQuitEvent
import org.bukkit.event.player.PlayerRespawnEvent
import org.bukkit.event.player.PlayerToggleSneakEvent
import org.bukkit.event.player.PlayerToggleSprintEvent

object DefaultListener : RecordingListener {
    /**
     * Because this is a list, adding the same recording twice keeps two entries and events reach
     * it twice, while remove drops only one entry.
     */
    private val recordings: MutableCollection<RecordingImpl> = ArrayList<RecordingImpl>()

    override fun add(r: RecordingImpl) {
        recordings.add(r)
    }

    override fun remove(r: RecordingImpl) {
        recordings.remove(r)
    }

    // Runs the action on the save handler of every recording that is currently recording
    private fun save(action: (SaveHandler) -> Unit) {
        for (recording in recordings) {
            if (recording.state != RecordingImpl.State.RECORDING) continue
            action(recording.saveHandler)
        }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    fun onPlayerQuit(event: PlayerQuitEvent) {
        // Uses the same RECORDING filter as save, so a player leaving the server is dropped from
        // each active recording.
        for (recording in recordings) {
            if (recording.state == RecordingImpl.State.RECORDING) {
                recording.saveHandler.removePlayer(event.player)
            }
        }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    fun onPlayerDeath(event: PlayerDeathEvent) {
        save { h -> h.onDeath(event.entity) }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    fun onPlayerRespawn(event: PlayerRespawnEvent) {
        save { h -> h.respawnNextTick(event.player) }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    fun onPlayerMove(event: PlayerMoveEvent) {
        save { h -> h.onMove(event.player, event.to) }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    fun onPlayerSneak(event: PlayerToggleSneakEvent) {
        save { h -> h.onToggleSneak(event.player, event.isSneaking) }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    fun onPlayerSprint(event: PlayerToggleSprintEvent) {
        save { h -> h.onToggleSprint(event.player, event.isSprinting) }
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    fun onPlayerHurt(event: EntityDamageEvent) {
        // The cast below relies on this check, and damage to other entities is ignored.
        if (event.entity !is Player) return
        save { h -> h.onHurt(event.entity as Player) }
    }

    /**
     * ignoreCancelled is false for the three swing handlers, so arm swings are recorded even when
     * the event was cancelled.
     */
    @EventHandler(ignoreCancelled = false, priority = EventPriority.MONITOR)
    fun onPlayerSwingArm(event: PlayerInteractEvent) {
        // Only left clicks on air count here, since left clicks on blocks reach the
        // BlockDamageEvent overload.
        if (event.action != Action.LEFT_CLICK_AIR) return
        save { h -> h.onSwingMainArm(event.player) }
    }

    /**
     * The three overloads share a name, and Bukkit picks the one to call from the event parameter
     * type.
     */
    @EventHandler(ignoreCancelled = false, priority = EventPriority.MONITOR)
    fun onPlayerSwingArm(event: BlockDamageEvent) {
        save { h -> h.onSwingMainArm(event.player) }
    }

    @EventHandler(ignoreCancelled = false, priority = EventPriority.MONITOR)
    fun onPlayerSwingArm(event: EntityDamageByEntityEvent) {
        // Only hits dealt directly by a player count, and the cast relies on this check.
        if (event.damager !is Player) return
        save { h -> h.onSwingMainArm(event.damager as Player) }
    }
}

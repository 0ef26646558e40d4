/*
 * Receives a recording's lifecycle calls and the per-player actions captured by DefaultListener,
 * which forwards events only while the recording is in the RECORDING state. flushAndStop may throw
 * IOException.
 */
package me.coder.recordplugin.recording

import org.bukkit.Location
import org.bukkit.entity.Player
import java.io.IOException

interface SaveHandler {
    @Throws(IOException::class)
    fun flushAndStop()
    fun begin()
    fun tick()
    fun removePlayer(player: Player)
    fun addPlayer(player: Player)
    fun onMove(player: Player, to: Location)
    fun onToggleSneak(player: Player, sneaking: Boolean)
    fun onToggleSprint(player: Player, sprinting: Boolean)
    fun onHurt(player: Player)
    fun onSwingMainArm(player: Player)
    fun onSwingOffArm(player: Player)
    fun onDeath(player: Player)
    fun respawnNextTick(player: Player)
}

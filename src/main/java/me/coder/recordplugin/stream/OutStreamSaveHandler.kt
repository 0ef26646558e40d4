/*
 * Records tracked players into an OutStream once per tick. Event callbacks set fields on a
 * PlayerEntry kept per UUID. Each tick then refreshes every entry from its player, writes
 * ADD_PLAYER headers for joined entries, and writes one frame per entry. Last, it drops deleted
 * entries and resets the rest. Callbacks for players that were never added do nothing.
 * flushAndStop writes END_OF_FILE and closes the stream, so no tick may follow it.
 */
package me.coder.recordplugin.stream

import java.util.UUID

import me.coder.recordplugin.recording.SaveHandler
import me.coder.recordplugin.support.Support

import org.bukkit.Location
import org.bukkit.entity.Player

class OutStreamSaveHandler(private val out: OutStream): SaveHandler {

    /**
     * Insertion order fixes the order of frames in each tick, and frames carry no UUID, so a
     * frame's player is known only by its position in this order.
     */
    private val entries = LinkedHashMap<UUID, PlayerEntry>()
    override fun begin() {
        // no-op
    }

    /**
     * Updating before writing makes inventory and fire state current. Resetting only after writing
     * lets the flags set since the last tick reach the stream first.
     */
    override fun tick() {
        updateEntries()
        writeEntries()
        resetEntries()
    }

    private fun updateEntries() =
            entries.values.forEach { it.update() }

    private fun writeEntries() {
        // The headers of all new players come before the tick's frames, as the reader reads them
        entries.values.forEach { e ->
            if (e.join) {
                out.writeByte(Protocol.ADD_PLAYER)
                out.writeUUID(e.player.uniqueId)
                // The nick and the skin each fall back to the player's own name when none is set.
                out.writeUTF(Support.nickNamer.getNick(e.player.uniqueId) ?: e.player.name)
                out.writeUTF(Support.nickNamer.getSkin(e.player.uniqueId) ?: e.player.name)
                out.writeFullLoc(e.player.location)
            }
        }
        entries.iterator().forEach {
            val e = it.value

            // A removed player's frame is just this byte, with no location. The entry itself is
            // dropped later in resetEntries.
            if (e.del) {
                out.writeByte(Protocol.REMOVE_PLAYER)
                return@forEach
            }

            if (e.respawn) out.writeByte(Protocol.RESPAWN)
            if (e.updateSneaking) {
                if (e.sneaking) out.writeByte(Protocol.NOW_SNEAKING)
                else out.writeByte(Protocol.NOW_NOT_SNEAKING)
            }

            if (e.updateSprinting) {
                if (e.sprinting) out.writeByte(Protocol.NOW_SPRINTING)
                else out.writeByte(Protocol.NOW_NOT_SPRINTING)
            }

            if (e.swingMainArm) out.writeByte(Protocol.SWING_MAIN_ARM)
            if (e.swingOffArm) out.writeByte(Protocol.SWING_OFF_ARM)
            if (e.hurt) out.writeByte(Protocol.HURT)

            // Only update this over the wire if something changed
            if (e.updateHands) {
                out.writeByte(Protocol.UPDATE_HAND)
                out.writeItem(e.itemInMainHand)
                out.writeItem(e.itemInOffHand)
            }
            // The same for armor
            if (e.updateArmor) {
                out.writeByte(Protocol.UPDATE_ARMOR)
                out.writeItem(e.helmet)
                out.writeItem(e.chestplate)
                out.writeItem(e.leggings)
                out.writeItem(e.boots)
            }
            if (e.death) out.writeByte(Protocol.DEATH)

            if (e.updateFire) {
                if (e.onFire) out.writeByte(Protocol.FIRE_START)
                else out.writeByte(Protocol.FIRE_STOP)
            }

            // Every frame that is not a removal ends with this marker, location and velocity, even
            // when nothing moved: a fixed 57-byte tail (1 + 24 + 8 + 24).
            out.writeByte(Protocol.EXPECT_LOC_VEL)
            out.writeFullLoc(e.loc)
            out.writeVector(e.vel)
        }
    }
    private fun resetEntries() {
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        val it = entries.iterator()
        while (it.hasNext()) {
            val e = it.next().value
            if (e.del) {
                it.remove()
                continue
            }
            e.reset()
        }
    }

    /**
     * Removal is deferred: the entry stays so the next tick can write REMOVE_PLAYER for it.
     */
    override fun removePlayer(player: Player) { action(player) { it.del = true } }
    override fun addPlayer(player: Player) {
        // Adding a UUID that is already tracked replaces its entry, which discards any flags still
        // pending.
        entries[player.uniqueId] = PlayerEntry(player)
    }

    override fun onMove(player: Player, to: Location) {
        action(player) {
            // The velocity is read from the player when the event fires; it is not worked out from
            // the positions.
            it.loc = to
            it.vel = player.velocity
        }
    }

    override fun onToggleSneak(player: Player, sneaking: Boolean) { action(player) { it.sneaking = sneaking } }
    override fun onToggleSprint(player: Player, sprinting: Boolean) { action(player) { it.sprinting = sprinting } }
    override fun onHurt(player: Player) { action(player) { it.hurt = true } }

    override fun onSwingMainArm(player: Player) { action(player) { it.swingMainArm = true } }

    override fun onSwingOffArm(player: Player) { action(player) { it.swingOffArm = true } }

    override fun onDeath(player: Player) {
        action(player) {
            it.death = true
            it.forceUpdate()
        }
    }

    override fun flushAndStop() {
        // The end marker goes out before close, because closing also closes the underlying
        // DataOutputStream.
        out.writeByte(Protocol.END_OF_FILE)
        out.close()
    }

    override fun respawnNextTick(player: Player) {
        action(player) {
            it.respawn = true
            // Clearing death means a frame never carries both DEATH and RESPAWN when both happen
            // within one tick.
            it.death = false
        }
    }

    // Runs the given block on the player's entry, if one is tracked
    private inline fun action(p: Player, a: (PlayerEntry) -> Unit): Unit? {
        val entry = entries[p.uniqueId]
        // An untracked player gives null, so events for that player are dropped without any error.
        return if (entry != null) a(entry) else null
    }

}

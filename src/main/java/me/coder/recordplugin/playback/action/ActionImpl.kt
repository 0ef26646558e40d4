/*
 * Replays one recorded entry on a participant's NPC, reading only the entry's flags and values.
 * The NPC is moved and given the recorded velocity first. Only the effects and equipment changes
 * that the entry marks are then applied, and death is handled last.
 */
package me.coder.recordplugin.playback.action

import me.coder.recordplugin.api.playback.PlaybackParticipant
import me.coder.recordplugin.stream.Entry
import me.coder.recordplugin.utils.setVSMainHand
import me.coder.recordplugin.utils.setVSOffHand

class ActionImpl(private val e: Entry) : Action {
    override fun perform(participant: PlaybackParticipant) {
        val npc = participant.npc
        // A despawned NPC only comes back on a respawn entry
        if (!npc.isSpawned) {
            if (!e.respawn) {
                return
            }
            // The NPC spawns at the recorded location, and the teleport below still runs, so a
            // respawned NPC faces the recorded direction.
            npc.spawn(e.loc)
        }
        npc.tpAndLook(e.loc)
        npc.setVelocity(e.vel)

        if (e.hurt) {
            npc.playHurtEffect()
        }
        if (e.swingMainArm) {
            npc.swingMainArm()
        }
        if (e.swingOffArm) {
            npc.swingOffArm()
        }
        if (e.updateSneaking) {
            npc.setSneaking(e.sneaking)
        }
        if (e.updateSprinting) {
            npc.setSprinting(e.sprinting)
        }

        if (e.updateHands) {
            npc.inventory.setVSMainHand(e.itemInMainHand)
            npc.inventory.setVSOffHand(e.itemInOffHand)
        }
        if (e.updateArmor) {
            val inventory = npc.inventory
            inventory.helmet = e.helmet
            inventory.chestplate = e.chestplate
            inventory.leggings = e.leggings
            inventory.boots = e.boots
        }
        if (e.updateFire) {
            npc.setOnFire(e.onFire)
        }
        // This check is last, so every other update from the same entry is applied before the NPC
        // despawns.
        if (e.death) {
            npc.despawnWithDeath()
        }
    }
}

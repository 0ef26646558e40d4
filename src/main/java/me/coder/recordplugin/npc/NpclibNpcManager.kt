/*
 * Adapts NPCLib player NPCs to the NpcManager contract: createPlayer returns an NpcImpl that holds
 * only the name and skin, and the library NPC exists only between spawn and despawn. Callers spawn
 * first, then move or animate the NPC, and destroy ends the wrapper's life. A null npc field is
 * how every method tells whether the NPC is currently spawned.
 */
package me.coder.recordplugin.npc

import de.inventivegames.npc.NPC
import de.inventivegames.npc.NPCLib
import de.inventivegames.npc.animation.NPCAnimation
import java.util.UUID
import org.bukkit.Location
import org.bukkit.entity.Player

class NpclibNpcManager : NpcManager {

    override fun createPlayer(name: String, uuid: UUID, skin: String, loc: Location): BukkitNpcPlayer {
        return NpcImpl(name, skin)
    }

    private class NpcImpl(private val name: String, private val skin: String) : AbstractBukkitNpcPlayer() {
        private var npc: NPC? = null  // null => not spawned

        override fun despawnWithDeath() {
            // Runs before despawn because despawn sets npc to null.
            playDeathEffect()
            despawn()
        }

        override fun getBukkitEntity(): Player {
                checkValid()
                return npc!!.bukkitEntity as Player
            }
        override val isSpawned: Boolean
            get() {
                checkDestroyed()
                return npc != null
            }

        override fun spawn(loc: Location) {
            checkDestroyed()
            if (isSpawned) {
                throw IllegalStateException("NPC has already spawned!")
            }
            // Turning off gravity and making the NPC invulnerable and frozen keep it where
            // playback teleports put it.
            npc = NPCLib.spawnPlayerNPC(loc, name, skin)
            npc!!.setGravity(0f)
            npc!!.setInvulnerable(true)
            npc!!.setFrozen(true)
        }

        override fun despawn() {
            checkValid()
            npc!!.despawn()
            npc = null
        }

        override fun destroy() {
            checkDestroyed()
            // A spawned NPC is despawned first so the library entity is not left in the world once
            // the wrapper is marked destroyed.
            if (isSpawned) {
                despawn()
            }
            setDestroyed(true)
        }

        override fun tpAndLook(loc: Location) {
            checkValid()
            checkNotNull(npc) { "NPC has not spawned!" }
            npc!!.teleport(loc)
            npc!!.setYaw(loc.yaw)
            npc!!.setPitch(loc.pitch)
        }

        override fun swingMainArm() {
            checkNotNull(npc) { "NPC has not spawned!" }
            npc!!.playAnimation(NPCAnimation.SWING_ARM)
        }

        override fun swingOffArm() {}
    }
}

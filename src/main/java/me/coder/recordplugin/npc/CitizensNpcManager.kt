/*
 * Builds NPC players on the Citizens plugin. createPlayer registers a protected player-type NPC
 * with a fixed skin and returns it despawned. NpcImpl tracks its own state: spawn moves to
 * SPAWNED, despawnWithDeath moves to a waiting state, and tick despawns the NPC 20 ticks later.
 * destroy is terminal; after it, every state-checked call throws.
 */
package me.coder.recordplugin.npc

import me.coder.recordplugin.protocol.packetClearEquipment
import net.citizensnpcs.api.CitizensAPI
import net.citizensnpcs.api.npc.NPC
import net.citizensnpcs.npc.skin.SkinnableEntity
import net.citizensnpcs.util.NMS
import net.citizensnpcs.util.PlayerAnimation
import net.citizensnpcs.util.Util
import org.bukkit.Location
import org.bukkit.entity.EntityType
import org.bukkit.entity.Player
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause
import java.util.UUID

class CitizensNpcManager : NpcManager {

    override fun createPlayer(name: String, uuid: UUID, skin: String, loc: Location): BukkitNpcPlayer {
        val npc = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, name)
        npc.isProtected = true
        npc.data().set("player-skin-name", skin)
        npc.data().set("player-skin-use-latest", false)
        // Keeps the Citizens NPC in line with the wrapper's initial DESPAWNED state.
        if (npc.isSpawned) {
            npc.despawn()
        }
        return NpcImpl(npc, skin)
    }

    private class NpcImpl(private val npc: NPC, private val skin: String) : AbstractBukkitNpcPlayer() {

        private enum class State {
            DESPAWNED,
            SPAWNED,
            DEAD_WaitForDespawn,
            DESTROYED
        }

        private var state = State.DESPAWNED

        /**
         * False during the death wait, so checkValid-guarded calls throw as soon as the death
         * starts.
         */
        override val isSpawned: Boolean
            get() = state == State.SPAWNED

        /**
         * Also guarded by checkValid, so the entity is available only while SPAWNED.
         */
        override fun getBukkitEntity(): Player {
            checkValid()
            return npc.entity as Player
        }

        // -1 while no death animation is pending; otherwise ticks since death
        private var despawnDeathTicks = -1

        /**
         * super.tick runs first and throws if the NPC is destroyed. The counter is set to 0 at
         * death and rises by one each tick, so the 20th tick call after death despawns the NPC. If
         * spawn or despawn runs earlier, the counter is reset to -1 and nothing fires.
         */
        override fun tick() {
            super.tick()
            if (despawnDeathTicks != -1) {
                despawnDeathTicks++
            }
            if (despawnDeathTicks >= 20) {
                despawnDeathTicks = -1
                if (state == State.DEAD_WaitForDespawn) {
                    this.despawn()
                }
            }
        }

        override fun despawn() {
            checkDestroyed()
            when (state) {
                // DESTROYED is already rejected by checkDestroyed. For DESPAWNED, checkValid
                // throws "not spawned yet".
                State.DESTROYED, State.DESPAWNED -> checkValid()
                State.SPAWNED, State.DEAD_WaitForDespawn -> {
                    state = State.DESPAWNED
                    despawnDeathTicks = -1
                    npc.despawn()
                }
            }
        }

        override fun spawn(loc: Location) {
            checkDestroyed()
            if (state == State.SPAWNED) {
                throw IllegalStateException("NPC is already spawned!")
            }
            // During the death wait the Citizens entity still exists, so it is despawned before
            // spawning again.
            if (state == State.DEAD_WaitForDespawn) {
                npc.despawn()
            }
            state = State.SPAWNED
            despawnDeathTicks = -1
            npc.spawn(loc)
            // The skin is applied after spawning, because the entity exists only then; entities
            // that are not skinnable are left as they are.
            val entity: SkinnableEntity? = NMS.getSkinnable(npc.entity)
            if (entity != null) {
                entity.setSkinName(skin)
            }
        }

        override fun destroy() {
            checkDestroyed()
            // The flag is set before the Citizens NPC is destroyed, so any later call fails at
            // checkDestroyed.
            setDestroyed(true)
            state = State.DESTROYED
            npc.destroy()
        }

        override fun swingMainArm() {
            checkValid()
            PlayerAnimation.ARM_SWING.play(getBukkitEntity())
        }

        override fun swingOffArm() {
            checkValid()
            PlayerAnimation.ARM_SWING_OFFHAND.play(getBukkitEntity())
        }

        override fun tpAndLook(loc: Location) {
            checkValid()
            npc.teleport(loc, TeleportCause.PLUGIN)
            // The teleport places the body; assumePose then applies the location's yaw and pitch
            // to the entity.
            Util.assumePose(getBukkitEntity(), loc.yaw, loc.pitch)
        }

        override fun despawnWithDeath() {
            checkValid()
            // Equipment is cleared and the death effect is played while the entity is still
            // spawned. The NPC then enters the waiting state that tick counts down.
            getBukkitEntity().packetClearEquipment()
            playDeathEffect()
            despawnDeathTicks = 0
            state = State.DEAD_WaitForDespawn
        }

    }

}

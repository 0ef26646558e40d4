/*
 * Wraps a playback NPC with flags for death, a pending respawn and removal; respawned clears the
 * death and respawn flags, while removal is never undone.
 */
package me.coder.recordplugin.playback

import me.coder.recordplugin.npc.NpcPlayer

class NPCInfo(val npc: NpcPlayer) {
    private var respawn = false

    var isDead = false
        private set

    var isRemoved = false
        private set

    fun respawn() {
        respawn = true
    }

    fun setDead() {
        isDead = true
    }

    fun shouldRespawn(): Boolean {
        return respawn
    }

    fun respawned() {
        isDead = false
        respawn = false
    }

    fun setRemoved() {
        isRemoved = true
    }
}

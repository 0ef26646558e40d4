/*
 * A function object that calls respawn on the given ActionBuilder.
 */
package me.coder.recordplugin.stream

import me.coder.recordplugin.playback.action.ActionBuilder

internal object RespawnAction : (ActionBuilder) -> Unit {
    override fun invoke(p: ActionBuilder) {
        p.respawn()
    }
}

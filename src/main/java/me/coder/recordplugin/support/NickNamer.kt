/*
 * Lookup of a player's nick and skin by UUID, where null means there is no value to apply.
 */
package me.coder.recordplugin.support

import java.util.UUID

interface NickNamer {

    fun getNick(uuid: UUID): String?

    fun getSkin(uuid: UUID): String?
}

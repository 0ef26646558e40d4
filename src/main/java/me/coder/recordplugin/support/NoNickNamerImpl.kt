/*
 * Fallback that answers null to every nick and skin query.
 */
package me.coder.recordplugin.support

import java.util.UUID

class NoNickNamerImpl : NickNamer {

    override fun getNick(uuid: UUID): String? = null

    override fun getSkin(uuid: UUID): String? = null
}

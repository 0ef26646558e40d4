/*
 * Answers nick and skin queries by passing them to the NickNamer plugin's manager, which is
 * fetched once when an instance is constructed.
 */
package me.coder.recordplugin.support

import org.inventivetalent.nicknamer.api.NickManager
import org.inventivetalent.nicknamer.api.NickNamerAPI
import java.util.UUID

class NickNamerImpl : NickNamer {

    private val api: NickManager = NickNamerAPI.getNickManager()

    override fun getNick(uuid: UUID): String? = api.getNick(uuid)

    override fun getSkin(uuid: UUID): String? = api.getSkin(uuid)
}

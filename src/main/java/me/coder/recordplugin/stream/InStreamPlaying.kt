/*
 * Replays a recorded stream tick by tick. start primes a one-byte lookahead, and each nextFrame
 * call first consumes any add-player records, then one frame or removal per participant in list
 * order, storing each player's built Action for getAction. The peek byte is the lookahead shared
 * by read, nextFrame and readPlayerFrame; each consumer reads its payload and then calls read to
 * advance it. State gates the calls: start must come before nextFrame and getAction.
 */
package me.coder.recordplugin.stream

import java.io.EOFException
import java.io.IOException
import java.util.UUID
import kotlin.reflect.KFunction1

import me.coder.recordplugin.fileimpl.InvalidFileException
import me.coder.recordplugin.playback.Playing
import me.coder.recordplugin.playback.action.Action
import me.coder.recordplugin.playback.action.ActionBuilder
import me.coder.recordplugin.playback.action.EmptyAction

import org.bukkit.World

class InStreamPlaying(
    private val playerCallback: Playing.PlayerCallback,
    private val world: World,
    private val inStream: InStream
) : Playing {

    private val actions = HashMap<UUID, Action>()
    /**
     * Order matters here: removal markers and frames in the stream are matched to players in this
     * list's order, which is the order they were added.
     */
    private val participants = mutableListOf<UUID>()
    private var state = State.INIT

    override fun start() {
        read()
        state = State.READING
    }

    private fun read() {
        if (inStream.isEnd) {
            // a record cut off before its END_OF_FILE ends there, on the next frame
            peek = Protocol.END_OF_FILE
        } else {
            peek = inStream.readByte()
        }
    }

    override fun getAction(player: UUID): Action {
        if (!state.canRead) throw IllegalStateException("Can't get action when Playing not reading!")
        require(participants.contains(player)) { "Player $player is not part of this playing!" }

        // The !! holds because a participant gets a map entry when added, and the entry and the
        // list item are only removed together.
        return actions[player]!!
    }

    override val isEnd: Boolean get() {
        return state == State.REACHED_END
    }

    override fun nextFrame() {
        if (!state.canRead) throw IllegalStateException("Can't read next frame when Playing not started!")
        // The end comes on the tick after the last frame, so that its actions are performed too
        if (peek == Protocol.END_OF_FILE) {
            state = State.REACHED_END
            return
        }

        // Several ADD_PLAYER records can come before a frame. New players start with EmptyAction
        // and, being appended to participants, also get a frame read later in this same call.
        while (peek == Protocol.ADD_PLAYER) {
            val uuid = inStream.readUUID()
            val name = inStream.readUTF()
            val skin = inStream.readUTF()
            val loc = inStream.readLocation(world)
            participants.add(uuid)
            actions[uuid] = EmptyAction
            playerCallback.playerAdded(name, uuid, skin, loc)
            read()
        }

        val iterator = participants.iterator()
        while (iterator.hasNext()) {
            val uuid = iterator.next()
            // A REMOVE_PLAYER byte in a player's slot takes the place of that player's frame, so
            // the player is dropped instead of having actions read.
            if (peek == Protocol.REMOVE_PLAYER) {
                playerCallback.playerRemoved(uuid)
                actions.remove(uuid)
                iterator.remove()
                read()
            } else {
                actions[uuid] = readPlayerFrame()
            }
        }
    }

    override fun close() {
        // Closing works from INIT, READING or REACHED_END; a second close fails the require with
        // IllegalArgumentException.
        require(state.canClose) { "Can't close Playing!" }

        inStream.close()
        state = State.CLOSED
    }


    /**
     * Marker of the next record not yet consumed; it stays 0 until start calls read.
     */
    private var peek: Byte = 0

    private fun readPlayerFrame(): Action {
        try {
            val builder = ActionBuilder()
            while (true) {
                // Markers without payload map straight to a builder call. A frame is any run of
                // these and payload markers, ended by EXPECT_LOC_VEL. For example, HURT,
                // NOW_SNEAKING, EXPECT_LOC_VEL yields one action with both flags plus a location
                // and velocity.
                val action = baseActionTable[peek]
                if (action != null) {
                    action(builder)
                } else if (peek == Protocol.EXPECT_LOC_VEL) {
                    builder.location(inStream.readLocation(world))
                    builder.velocity(inStream.readVector())
                    // Advance past the frame so peek holds the next player's or frame's marker;
                    // the return skips the read at the loop bottom.
                    read()
                    return builder.build()
                } else if (peek == Protocol.UPDATE_HAND) {
                    builder.updateHand(inStream.readItemStack(), inStream.readItemStack())
                } else if (peek == Protocol.UPDATE_ARMOR) {
                    builder.updateArmor(inStream.readItemStack(), inStream.readItemStack(), inStream.readItemStack(), inStream.readItemStack())
                } else {
                    throw InvalidFileException()
                }
                read()
            }
        } catch (e: EOFException) {
            throw InvalidFileException()
        } catch (e: IOException) {
            e.printStackTrace()
            state = State.REACHED_END
            return EmptyAction
        }
    }

    /**
     * Only READING allows reads; only CLOSED refuses close.
     */
    private enum class State(val canRead: Boolean, val canClose: Boolean) {
        INIT(false, true),
        READING(true, true),
        REACHED_END(false, true),
        CLOSED(false, false)
    }
    companion object {
        private val baseActionTable: Map<Byte, KFunction1<ActionBuilder, Unit>> = mapOf(
            Protocol.HURT to ActionBuilder::hurt,
            Protocol.NOW_SNEAKING to ActionBuilder::nowSneaking,
            Protocol.NOW_NOT_SNEAKING to ActionBuilder::nowNotSneaking,
            Protocol.NOW_SPRINTING to ActionBuilder::nowSprinting,
            Protocol.NOW_NOT_SPRINTING to ActionBuilder::nowNotSprinting,
            Protocol.SWING_MAIN_ARM to ActionBuilder::swingMainArm,
            Protocol.SWING_OFF_ARM to ActionBuilder::swingOffArm,
            Protocol.DEATH to ActionBuilder::death,
            Protocol.RESPAWN to ActionBuilder::respawn,
            Protocol.FIRE_START to ActionBuilder::fireStart,
            Protocol.FIRE_STOP to ActionBuilder::fireStop
        )
    }
}

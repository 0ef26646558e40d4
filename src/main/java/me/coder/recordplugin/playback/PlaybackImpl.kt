/*
 * Runs one playback of a Record as a single-use state machine: start moves INIT to PLAYING, pause
 * and resume switch between PLAYING and PAUSED, and stop makes it STOPPED for good. The Record's
 * Playing drives it from both sides. tick asks the Playing for frames and per-player actions,
 * while the Playing calls playerAdded and playerRemoved to spawn or despawn participant NPCs. stop
 * destroys every NPC, closes the Playing and reports itself through cbStop.
 */
package me.coder.recordplugin.playback

import java.util.UUID
import me.coder.recordplugin.api.playback.Playback
import me.coder.recordplugin.api.playback.PlaybackOption
import me.coder.recordplugin.api.playback.PlaybackParticipant
import me.coder.recordplugin.npc.NpcManager
import org.bukkit.Location
import org.bukkit.World

class PlaybackImpl(
    private val npcManager: NpcManager,
    private val record: Record,
    private val cbStop: (PlaybackImpl) -> Unit
) : Playback, Playing.PlayerCallback {
    override val managedName: String? get() {
        return record.managedName
    }
    private val participantsByUuid = HashMap<UUID, PlaybackParticipantImpl>()
    /**
     * Set only by start and null while INIT, so the !! reads depend on the state checks that come
     * before them.
     */
    private var playing: Playing? = null
    /**
     * UUIDs the Playing has removed keep their participant entry and NPC, but they get no actions
     * until they are added again.
     */
    private val left = HashSet<UUID>()
    private var options: Array<out PlaybackOption> = emptyArray()
    private var state = State.INIT
    private var speed = 1.0f
    private var currentFrame = 0.0f
    val isRunning: Boolean get() = state == State.PLAYING || state == State.PAUSED

    override fun start(world: World, vararg options: PlaybackOption) {
        when (state) {
            State.PLAYING, State.PAUSED -> throw IllegalStateException("Playback already running!")
            State.STOPPED -> throw IllegalStateException("Playback can only be run once!")
            State.INIT -> {
                state = State.PLAYING
                this.options = options
                playing = record.playback(this, world)
                playing!!.start()
            }
        }
    }

    override fun setSpeed(percent: Float) {
        speed = percent
    }

    override fun pause() {
        when (state) {
            State.INIT, State.STOPPED -> throw IllegalStateException("Can't pause a not running playback!")
            State.PAUSED -> throw IllegalStateException("Can't pause a already paused playback!")
            State.PLAYING -> state = State.PAUSED
        }
    }

    override fun resume() {
        when (state) {
            State.INIT, State.STOPPED -> throw IllegalStateException("Can't resume a not running playback!")
            State.PLAYING -> throw IllegalStateException("Can't resume a not paused playback!")
            State.PAUSED -> state = State.PLAYING
        }
    }

    override fun stop() {
        check(isRunning) { "Playback isn't running!" }
        state = State.STOPPED
        for (participant in participantsByUuid.values) {
            participant.npc.destroy()
        }
        playing!!.close()
        cbStop(this)
    }

    fun tick() {
        if (state == State.PAUSED) {
            return
        }
        if (state != State.PLAYING) {
            throw IllegalStateException("Can't tick, when not playing/pausing.")
        }
        // Each tick adds speed as frame credit, and each whole unit advances one frame. At 0.5 a
        // frame comes every second tick; at 2.5 two frames come and 0.5 carries over. Zero or
        // negative speed never advances.
        currentFrame += speed
        while (currentFrame >= 1) {
            currentFrame -= 1f
            playing!!.nextFrame()
            if (playing!!.isEnd) {
                // On the last frame the playback stops and returns, so no actions run for that
                // tick.
                stop()
                return
            }
        }
        for ((uuid, participant) in participantsByUuid) {
            participant.npc.tick()
            // Every participant's NPC ticks, but only players still present perform this frame's
            // action.
            if (uuid !in left) playing!!.getAction(uuid).perform(participant)
        }
    }

    override fun playerAdded(name: String, uuid: UUID, skin: String, loc: Location) {
        left.remove(uuid)
        // A returning UUID reuses its participant and NPC. The NPC is spawned again, and the
        // options from start are applied again on each spawn.
        var old = participantsByUuid[uuid]
        if (old == null) {
            val npc = npcManager.createPlayer(name, uuid, skin, loc)
            old = PlaybackParticipantImpl(name, uuid, npc)
            participantsByUuid[uuid] = old
        }
        old.npc.spawn(loc)
        options.forEach { it.apply(old.npc) }
    }

    override fun playerRemoved(player: UUID) {
        val impl = participantsByUuid[player]
        if (impl != null) {
            if (impl.npc.isSpawned) impl.npc.despawn()
            left.add(player)
        } else {
            throw IllegalArgumentException("Player with uuid $player is not part of this Playback!")
        }
    }

    override val participants: Collection<PlaybackParticipant> get() {
        return participantsByUuid.values
    }

    private enum class State {
        INIT, PLAYING, PAUSED, STOPPED
    }
}

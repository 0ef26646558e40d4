package me.coder.recordplugin.stream

/**
 * Byte codes of the record format. Per tick, each new player's ADD_PLAYER header (UUID, name, skin, location),
 * then one frame per player: its codes, ended by EXPECT_LOC_VEL with location and velocity, or REMOVE_PLAYER
 * alone for a player who left. END_OF_FILE ends the record.
 */
object Protocol {
    /**
     * These numbers are what record files hold, so changing one makes existing records unreadable.
     */
    const val ADD_PLAYER: Byte = 1
    const val REMOVE_PLAYER: Byte = 2
    /**
     * Followed by the location (32 bytes) and the velocity (24 bytes), as the truncation test
     * counts them.
     */
    const val EXPECT_LOC_VEL: Byte = 3
    const val END_OF_FILE: Byte = 4
    const val HURT: Byte = 5
    const val NOW_SNEAKING: Byte = 6
    const val NOW_NOT_SNEAKING: Byte = 7
    const val NOW_SPRINTING: Byte = 8
    const val NOW_NOT_SPRINTING: Byte = 9
    const val SWING_MAIN_ARM: Byte = 10
    const val SWING_OFF_ARM: Byte = 11
    const val UPDATE_HAND: Byte = 12
    const val UPDATE_ARMOR: Byte = 13
    const val DEATH: Byte = 14
    const val RESPAWN: Byte = 15
    const val FIRE_START: Byte = 16
    const val FIRE_STOP: Byte = 17
}

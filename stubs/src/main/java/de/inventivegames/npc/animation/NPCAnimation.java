// Stand-in for the NPCLib plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package de.inventivegames.npc.animation;

public enum NPCAnimation { SWING_ARM }

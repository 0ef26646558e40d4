// Stand-in for the Citizens plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package net.citizensnpcs.api.npc;

import org.bukkit.entity.EntityType;

public class NPCRegistry {
    /** A new NPC, not spawned; the stand-in makes players only. */
    public NPC createNPC(EntityType type, String name) { return new NPC(name); }
}

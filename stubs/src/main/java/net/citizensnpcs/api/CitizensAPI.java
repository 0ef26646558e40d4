// Stand-in for the Citizens plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

public final class CitizensAPI {
    private static final NPCRegistry REGISTRY = new NPCRegistry();

    public static NPCRegistry getNPCRegistry() { return REGISTRY; }
}

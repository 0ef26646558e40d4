// Stand-in for the Citizens plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package net.citizensnpcs.npc.skin;

public interface SkinnableEntity {
    void setSkinName(String name);
}

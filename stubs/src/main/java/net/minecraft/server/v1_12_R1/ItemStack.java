// Stand-in for the server internals (no registry serves them) that RecordPlugin reaches by reflection.
package net.minecraft.server.v1_12_R1;

public class ItemStack {
    private final int typeId;

    public ItemStack(int typeId) { this.typeId = typeId; }

    @Override
    public String toString() { return typeId == 0 ? "empty" : String.valueOf(typeId); }
}

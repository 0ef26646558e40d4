// Stand-in for the server internals (no registry serves them) that RecordPlugin reaches by reflection.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityEquipment {
    private int a;
    private EnumItemSlot b;
    private ItemStack c;

    @Override
    public String toString() { return "PacketPlayOutEntityEquipment entity " + a + " " + b + " " + c; }
}

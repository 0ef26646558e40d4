// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final int typeId;
    private final int amount;
    private final short durability;

    public ItemStack(int typeId, int amount, short durability) {
        this.typeId = typeId;
        this.amount = amount;
        this.durability = durability;
    }

    public int getTypeId() { return typeId; }
    /** AIR for type 0; the stand-in has no other materials. */
    public Material getType() { return typeId == 0 ? Material.AIR : null; }
    public short getDurability() { return durability; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) return false;
        ItemStack i = (ItemStack) o;
        return typeId == i.typeId && amount == i.amount && durability == i.durability;
    }

    @Override
    public int hashCode() { return (typeId * 31 + amount) * 31 + durability; }

    @Override
    public String toString() { return durability == 0 ? String.valueOf(typeId) : typeId + ":" + durability; }
}

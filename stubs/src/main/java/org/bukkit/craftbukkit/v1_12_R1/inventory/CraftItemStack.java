// Stand-in for the server internals (no registry serves them) that RecordPlugin reaches by reflection.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack item) {
        return new net.minecraft.server.v1_12_R1.ItemStack(item == null ? 0 : item.getTypeId());
    }
}

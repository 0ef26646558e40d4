// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.inventory;

/**
 * A concrete class keeping each slot in a field, unlike Bukkit, where PlayerInventory is an
 * interface the server implements.
 */
public class PlayerInventory {
    private ItemStack mainHand, offHand, helmet, chestplate, leggings, boots;

    public ItemStack getItemInMainHand() { return mainHand; }
    public void setItemInMainHand(ItemStack item) { mainHand = item; }
    public ItemStack getItemInOffHand() { return offHand; }
    public void setItemInOffHand(ItemStack item) { offHand = item; }
    /** Before 1.9 the only hand. */
    public ItemStack getItemInHand() { return mainHand; }
    public void setItemInHand(ItemStack item) { mainHand = item; }
    public ItemStack getHelmet() { return helmet; }
    public void setHelmet(ItemStack item) { helmet = item; }
    public ItemStack getChestplate() { return chestplate; }
    public void setChestplate(ItemStack item) { chestplate = item; }
    public ItemStack getLeggings() { return leggings; }
    public void setLeggings(ItemStack item) { leggings = item; }
    public ItemStack getBoots() { return boots; }
    public void setBoots(ItemStack item) { boots = item; }

    @Override
    public String toString() {
        return "hand " + mainHand + " " + offHand + " armour " + helmet + " " + chestplate + " " + leggings + " " + boots;
    }
}

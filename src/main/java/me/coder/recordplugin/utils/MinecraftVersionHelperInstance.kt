/*
 * Supplies two hand and inventory implementations and picks one the first time instance is read,
 * based on the parsed server version. MVHI1_8 uses the single held-item calls and has no off hand.
 * MVHI1_9 uses separate calls for the main and off hand.
 */
package me.coder.recordplugin.utils

import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.PlayerInventory

internal object MinecraftVersionHelperInstance {

    class MVHI1_8 : MinecraftVersionHelper {
        override fun getPlayerInventorySize(): Int {
            return 45
        }

        override fun setMainHand(i: PlayerInventory, item: ItemStack?) {
            i.setItemInHand(item)
        }

        override fun setOffHand(i: PlayerInventory, item: ItemStack?) {
            // No-op
        }

        override fun getMainHand(i: PlayerInventory): ItemStack? {
            return i.itemInHand
        }

        /**
         * These versions have no off hand, so callers always get null and must handle it.
         */
        override fun getOffHand(i: PlayerInventory): ItemStack? {
            return null
        }
    }

    class MVHI1_9 : MinecraftVersionHelper {
        override fun getPlayerInventorySize(): Int {
            return 46
        }

        override fun setMainHand(i: PlayerInventory, item: ItemStack?) {
            i.setItemInMainHand(item)
        }

        override fun setOffHand(i: PlayerInventory, item: ItemStack?) {
            i.setItemInOffHand(item)
        }

        override fun getMainHand(i: PlayerInventory): ItemStack? {
            return i.itemInMainHand
        }

        override fun getOffHand(i: PlayerInventory): ItemStack? {
            return i.itemInOffHand
        }
    }

    /**
     * Reading this runs the version parse, so Bukkit must already be running.
     */
    val instance: MinecraftVersionHelper by lazy {
        // For example, 1.8 gives major 1 and minor 8 and selects MVHI1_8, while 1.12 selects
        // MVHI1_9.
        if (MinecraftVersion.major == 1 && MinecraftVersion.minor <= 8) {
            MVHI1_8()
        } else {
            MVHI1_9()
        }
    }
}

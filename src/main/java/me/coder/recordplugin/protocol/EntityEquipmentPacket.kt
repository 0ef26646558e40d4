/*
 * Builds a server equipment packet by reflection for one entity and one slot. The item is
 * converted to its server form when the object is created. toPacket() then fills a new packet
 * instance through field accessors that the companion resolves once, when the class is first used.
 */
package me.coder.recordplugin.protocol

import com.comphenix.tinyprotocol.Reflection

import me.coder.recordplugin.utils.JavaReflection

import org.bukkit.inventory.ItemStack

class EntityEquipmentPacket(
        private val entityId: Int,
        private val slot: Slot,
        item: ItemStack?) : Packet {
    /**
     * The conversion runs only once, so each toPacket() call places the same converted object in
     * its packet.
     */
    private val itemStack: Any? = item.toNMS()

    /**
     * Each id is an index into the server's slot enum constants. For example, BOOTS(2) selects the
     * third constant, so the ids must follow the server enum's declaration order.
     */
    enum class Slot(val id: Int) {
        MAIN_HAND(0),
        OFF_HAND(1),
        BOOTS(2),
        LEGGINGS(3),
        CHESTPLATE(4),
        HELMETT(5)
    }

    override fun toPacket(): Any {
        val packet = clazz.newInstance()
        fieldEntityId[packet] = entityId
        fieldSlot[packet] = enumEnumItemSlot[slot.id]
        fieldItemStack[packet] = itemStack
        return packet
    }

    private companion object {
        val clazzEnumItemSlot = Reflection.getClass("{nms}.EnumItemSlot")
        val enumEnumItemSlot = clazzEnumItemSlot.enumConstants
        val clazz = Reflection.getClass("{nms}.PacketPlayOutEntityEquipment")
        /**
         * The first int field of the packet class is taken as the entity id.
         */
        val fieldEntityId: Reflection.FieldAccessor<Int> = Reflection.getField(clazz, JavaReflection.INT, 0)
        val fieldSlot = Reflection.getField(clazz, clazzEnumItemSlot, 0)
        val fieldItemStack = Reflection.getField(clazz, ItemStackUtils.clazzItemStack, 0)
    }

}

/*
 * Blanks all six equipment slots for this entity in the view of every player in its world. It does
 * this by sending one packet per slot with a null item. Nothing is changed on the entity itself;
 * only packets are sent.
 */
package me.coder.recordplugin.protocol

import org.bukkit.entity.Entity

fun Entity.packetClearEquipment() {
    world.broadcastPacket(EntityEquipmentPacket(entityId, EntityEquipmentPacket.Slot.BOOTS, null))
    world.broadcastPacket(EntityEquipmentPacket(entityId, EntityEquipmentPacket.Slot.LEGGINGS, null))
    world.broadcastPacket(EntityEquipmentPacket(entityId, EntityEquipmentPacket.Slot.CHESTPLATE, null))
    world.broadcastPacket(EntityEquipmentPacket(entityId, EntityEquipmentPacket.Slot.HELMETT, null))
    world.broadcastPacket(EntityEquipmentPacket(entityId, EntityEquipmentPacket.Slot.MAIN_HAND, null))
    world.broadcastPacket(EntityEquipmentPacket(entityId, EntityEquipmentPacket.Slot.OFF_HAND, null))
}

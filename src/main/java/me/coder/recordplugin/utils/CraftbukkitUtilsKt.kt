package me.coder.recordplugin.utils

import org.bukkit.entity.Entity
import org.bukkit.entity.Player

fun Player.sendPacket(packetName: String, argTypes: Array<Class<*>>, vararg args: Any) {
    val packetClass = CraftbukkitUtils.getNMSClass(packetName)
    val packet = packetClass.getConstructor(*argTypes).newInstance(*args)
    val entity = this.getHandle()
    val playerConnection = CraftbukkitUtils.fieldPlayerConnection.get(entity)!!
    CraftbukkitUtils.methodSendPacket.invoke(playerConnection, packet)
}

// Sets or clears bit i of the byte stored under the entity's "ax" watcher key
fun Any.dataWatcherSetFlag(entity: Entity, i: Int, flag: Boolean) {
    val ax = entity.getHandle().getField("ax")!!
    val flags = (callMethod("get", arrayOf(CraftbukkitUtils.classDataWatcherObject), ax)!! as Byte).toInt()

    if (flag) {
        callMethod("set", arrayOf(CraftbukkitUtils.classDataWatcherObject, Any::class.java), ax, (flags or (1 shl i)).toByte())
    } else {
        callMethod("set", arrayOf(CraftbukkitUtils.classDataWatcherObject, Any::class.java), ax, (flags and (1 shl i).inv()).toByte())
    }
}

fun new_DataWatcher(entity: Entity): Any {
    return CraftbukkitUtils.cstDataWatcher.newInstance(entity.getHandle())!!
}

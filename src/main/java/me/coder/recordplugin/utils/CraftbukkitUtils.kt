/*
 * Reflects into version-specific server internals. The version segment is read once from the
 * server's class name, and a package prefix built from it is used to look up each class,
 * constructor, method and field handle, which is then cached on first use. The top-level helpers
 * use these handles to send a named packet to a player, to flip one bit of a watched byte, and to
 * create a watcher for an entity.
 */
package me.coder.recordplugin.utils

import org.bukkit.Bukkit
import org.bukkit.entity.Entity
import org.bukkit.entity.Player

object CraftbukkitUtils {

    // Package version segment of the server class, e.g. "v1_12_R1"
    val version: String by lazy {
        val name = Bukkit.getServer().javaClass.name
        // The class name comes last in the dotted name, so size - 2 picks the package segment just
        // before it.
        val split = name.split(".")
        split[split.size - 2]
    }

    val nms
        get() = "net.minecraft.server.$version."

    val cb
        get() = "org.bukkit.craftbukkit.$version."

    fun getNMSClass(name: String): Class<*> {
        return Class.forName(nms + name)
    }

    fun getCbClass(name: String): Class<*> {
        return Class.forName(cb + name)
    }

    val classNmsPacket by lazy {
        getNMSClass("Packet")
    }

    val classCraftEntity by lazy {
        getCbClass("entity.CraftEntity")
    }

    val classNmsEntity by lazy {
        getNMSClass("Entity")
    }

    val classNmsPlayer by lazy {
        getNMSClass("EntityPlayer")
    }

    val classNmsPlayerConnection by lazy {
        getNMSClass("PlayerConnection")
    }

    val classDataWatcherObject by lazy {
        getNMSClass("DataWatcherObject")
    }

    val classDataWatcher by lazy {
        getNMSClass("DataWatcher")
    }

    val cstDataWatcher by lazy {
        classDataWatcher.getConstructor(classNmsEntity)
    }

    val methodHandle by lazy {
        classCraftEntity.getDeclaredMethod("getHandle")
    }

    val methodSendPacket by lazy {
        classNmsPlayerConnection.getDeclaredMethod("sendPacket", classNmsPacket)
    }

    val fieldPlayerConnection by lazy {
        classNmsPlayer.getDeclaredField("playerConnection")
    }
}

fun Player.sendPacket(packetName: String, argTypes: Array<Class<*>>, vararg args: Any) {
    val packetClass = CraftbukkitUtils.getNMSClass(packetName)
    // argTypes must match the declared constructor parameter types exactly, or getConstructor
    // throws NoSuchMethodException.
    val packet = packetClass.getConstructor(*argTypes).newInstance(*args)
    val entity = this.getHandle()
    val playerConnection = CraftbukkitUtils.fieldPlayerConnection.get(entity)!!
    CraftbukkitUtils.methodSendPacket.invoke(playerConnection, packet)
}

// Sets or clears bit i of the byte stored under the entity's "ax" watcher key
fun Any.dataWatcherSetFlag(entity: Entity, i: Int, flag: Boolean) {
    val ax = entity.getHandle().getField("ax")!!
    // The byte is widened to Int so the shift and mask work. For example, flags 0b0101 with i=1
    // set becomes 0b0111, and clearing i=2 gives 0b0001.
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

package me.coder.recordplugin.utils

import org.bukkit.Bukkit

object CraftbukkitUtils {

    // Package version segment of the server class, e.g. "v1_12_R1"
    val version: String by lazy {
        val name = Bukkit.getServer().javaClass.name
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

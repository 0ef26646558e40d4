/*
 * Reads a recording file field by field from a DataInputStream, so callers must request values in
 * the exact order and types they were written. Compound readers build Bukkit objects from
 * consecutive primitives, and close releases the underlying stream.
 */
package me.coder.recordplugin.stream

import java.io.DataInputStream
import java.io.IOException
import java.util.UUID

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.inventory.ItemStack
import org.bukkit.util.Vector

/**
 * 录像文件输入流
 */
class InStream(private val dis: DataInputStream) {
    /**
     * 是否读取完毕
     */
    val isEnd: Boolean
        /**
         * True once available() reports no bytes readable without blocking.
         */
        @Throws(IOException::class)
        get() = dis.available() <= 0

    /**
     * 读取1个字节
     */
    @Throws(IOException::class)
    fun readByte(): Byte {
        return dis.readByte()
    }

    /**
     * 读取8个字节
     */
    @Throws(IOException::class)
    fun readLong(): Long {
        return dis.readLong()
    }

    @Throws(IOException::class)
    fun readDouble(): Double {
        return dis.readDouble()
    }

    @Throws(IOException::class)
    fun readFloat(): Float {
        return dis.readFloat()
    }

    @Throws(IOException::class)
    fun readUTF(): String {
        return dis.readUTF()
    }

    fun readLocation(world: World): Location {
        // Arguments are evaluated left to right, so the bytes are consumed as x, y and z doubles,
        // then yaw and pitch floats.
        return Location(world, dis.readDouble(), dis.readDouble(), dis.readDouble(), dis.readFloat(), dis.readFloat())
    }

    fun readVector(): Vector {
        return Vector(dis.readDouble(), dis.readDouble(), dis.readDouble())
    }

    fun readItemStack(): ItemStack? {
        val type = dis.readInt()
        // A zero int marks an empty slot, and no damage short follows it.
        if (type == 0) {
            return null
        }
        // The amount is fixed at 1, and the next short supplies the damage value.
        return ItemStack(type, 1, dis.readShort())
    }

    /**
     * 读取4个字节
     */
    @Throws(IOException::class)
    fun readInt(): Int {
        return dis.readInt()
    }

    @Throws(IOException::class)
    fun readUUID(): UUID {
        // The most significant long is read first.
        return UUID(dis.readLong(), dis.readLong())
    }

    @Throws(IOException::class)
    fun close() {
        dis.close()
    }
}

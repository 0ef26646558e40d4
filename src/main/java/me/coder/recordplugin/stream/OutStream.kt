/*
 * Wraps a DataOutputStream with typed writers for the recording format: UUIDs as two longs,
 * locations as three doubles plus yaw and pitch floats, vectors as three doubles, and items as a
 * type id with durability. The fields are fixed-width and big-endian, so a reader must take them
 * back in the same order and widths.
 */
package me.coder.recordplugin.stream

import java.io.DataOutputStream
import java.util.UUID

import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.inventory.ItemStack
import org.bukkit.util.Vector

class OutStream(private val out: DataOutputStream) {
    fun writeInt(i: Int) {
        out.writeInt(i)
    }

    fun writeUUID(uuid: UUID) {
        out.writeLong(uuid.mostSignificantBits)
        out.writeLong(uuid.leastSignificantBits)
    }

    fun writeFullLoc(location: Location) {
        out.writeDouble(location.x)
        out.writeDouble(location.y)
        out.writeDouble(location.z)
        out.writeFloat(location.yaw)
        out.writeFloat(location.pitch)
    }

    fun writeVector(vel: Vector) {
        out.writeDouble(vel.x)
        out.writeDouble(vel.y)
        out.writeDouble(vel.z)
    }

    fun writeByte(b: Byte) {
        // Only the low 8 bits of the value are written.
        out.write(b.toInt())
    }

    fun close() = out.close()

    fun writeShort(s: Short) {
        out.writeShort(s.toInt())
    }

    @Suppress("DEPRECATION")
    fun writeItem(item: ItemStack?) {
        // A null or air item writes just an int 0 with no durability short, so a reader must test
        // for 0 before reading the short.
        if (item == null || item.type == Material.AIR) {
            out.writeInt(0)
        } else {
            out.writeInt(item.typeId)
            out.writeShort(item.durability.toInt())
        }
    }

    /**
     * Writes a two-byte length and then modified UTF-8, and throws if the encoding is longer than
     * 65535 bytes.
     */
    fun writeUTF(str: String) = out.writeUTF(str)

}

/*
 * Resolves the server-internal data watcher and entity-metadata packet classes when the object is
 * first used. It also builds an accessor for the packet's first List field.
 */
package me.coder.recordplugin.utils

import com.comphenix.tinyprotocol.Reflection

object PacketUtils {
    val classDatawatcher: Class<*> = Reflection.getClass("{nms}.DataWatcher")
    /**
     * The $ is escaped because nested classes use it in their binary names.
     */
    val classDatawatcherItem: Class<*> = Reflection.getClass("{nms}.DataWatcher\$Item")
    val classEntityMetadata: Class<*> = Reflection.getClass("{nms}.PacketPlayOutEntityMetadata")

    val fieldEntityMetadataDataWatcherList: Reflection.FieldAccessor<List<*>> = Reflection.getField(classEntityMetadata, List::class.java, 0)
}

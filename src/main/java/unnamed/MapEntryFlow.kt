/*
 * Emits a slot table's contents to a collector, with type choosing what: 0 gives a KeyValue2 per
 * map entry, 1 map keys, 2 set keys, and any other value the values of a MapValuesHolder.
 * fullSlots finds the occupied indices in the metadata longs, and each index reads keys and values
 * at the same position. A holder of the wrong class for its type fails at the cast.
 */
package unnamed

class MapEntryFlow(
    private val type: Int,
    private val collection: Any
) {
    suspend fun collect(collector: FlowCollector2<Any?>) {
        when (type) {
            0 -> {
                val holder = collection as MapHolder
                for (index in holder.table.metadata.fullSlots()) {
                    val entries = holder.table
                    collector.emit(
                        KeyValue2(
                            2,
                            entries.keys[index],
                            entries.values[index]
                        )
                    )
                }
            }
            1 -> {
                val holder = collection as MapHolder
                val table = holder.table
                val keys = table.keys
                for (index in table.metadata.fullSlots()) {
                    collector.emit(keys[index])
                }
            }
            2 -> {
                val holder = collection as SetHolder
                val set = holder.table
                val keys = set.keys
                for (index in set.metadata.fullSlots()) {
                    collector.emit(keys[index])
                }
            }
            else -> {
                val holder = collection as MapValuesHolder
                val table = holder.table as SlotTable
                val values = table.values
                for (index in table.metadata.fullSlots()) {
                    collector.emit(values[index])
                }
            }
        }
    }

    // Lazily yields the indices of occupied slots, scanning the control bytes one 8-slot group at a time.
    private fun LongArray.fullSlots(): Sequence<Int> {
        val metadata = this
        return sequence {
            var groupIndex = 0
            while (groupIndex <= metadata.size - 2) {
                val value = metadata[groupIndex]
                // When the test below returns this mask unchanged, the group is skipped without
                // checking its bytes. Otherwise, each byte with its high bit clear (below 128)
                // counts as an occupied slot.
                val mask = -9187201950435737472L
                val fullMask = value.inv() shl 7 and value and mask
                if (fullMask != mask) {
                    // The loop stops at size - 2, so the last long is never read and the final
                    // group scanned checks only 7 bytes.
                    val count = if (groupIndex == metadata.size - 2) 7 else 8
                    for (i in 0 until count) {
                        if (value shr (i * 8) and 255L < 128L) {
                            // Each long holds eight slots, so group 2, byte 3 gives slot (2 shl 3)
                            // + 3 = 19.
                            val slotIndex = (groupIndex shl 3) + i
                            yield(slotIndex)
                        }
                    }
                }
                groupIndex++
            }
        }
    }
}

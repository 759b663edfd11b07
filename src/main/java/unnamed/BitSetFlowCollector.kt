package unnamed

// Yields the value of every occupied slot in order, storing its index in the cursor before each yield
@Suppress("UNCHECKED_CAST")
private suspend fun <T> SequenceScope<T>.yieldValues(flow: BitSetFlow<T>, result: IndexCursor) {
    val bitsLongArr = flow.bitSet.words
    val valuesArr = flow.bitSet.values

    val targetLength = bitsLongArr.lastIndex - 1
    // With fewer than two words there is nothing to scan.
    if(targetLength < 0) return

    var i = 0
    while(true) {
        var bitsLong = bitsLongArr[i]

        // Skip words whose control bytes all have the high bit set and the low bit clear
        if(bitsLong.inv().shl(7) and bitsLong and 9187201950435737471L.inv() != 9187201950435737471L.inv()) {
            // The last word scanned holds only seven slots
            val bitsInLong = 8 - (i - targetLength).inv().ushr(31)
            for(bitNumber in 0 until bitsInLong) {
                // A control byte below 128 marks an occupied slot
                if(bitsLong and 255L < 128L) {
                    // Each word holds eight slots, so word 2, slot 3 is index 19.
                    val index = (i shl 3) + bitNumber
                    // The cursor is set before yielding, so the consumer sees the current slot's
                    // index.
                    result.index = index
                    yield(valuesArr[index] as T)
                }
                bitsLong = bitsLong shr 8
            }
            if(bitsInLong != 8) return
        }

        if(i == targetLength) return
        i++
    }
}

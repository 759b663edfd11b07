package unnamed

class GestureResolver {

    /**
     * Returns:
     * - [GestureType.Drag] if the awaited change is not null and [Collector.value] holds a value.
     * - [GestureType.Up] if the first current change passes the check; that change is then dismissed.
     * - [GestureType.Cancel] otherwise.
     */
    suspend fun resolveGesture(
        originScope: SuspendCall,
        timeoutMs: Long,
        systemAdapter: Collector,
    ): GestureType? {
        // Null when the timeout elapses before update finishes, which rules out Drag.
        val result = originScope.withTimeoutOrNull(timeoutMs, systemAdapter::update)
        return when {
            // A masked value of 0x7FC000007FC00000 means no value was recorded
            result != null && (systemAdapter.value and 0x7fffffff7fffffffL) != 9205357640488583168L -> GestureType.Drag
            else -> {
                // first() throws on an empty items list.
                val firstVisibleIndex = originScope.owner.currentEvent.items.first()

                if (WeightPacker.isVisibleStart(firstVisibleIndex)) {
                    firstVisibleIndex.dismiss()
                    GestureType.Up
                } else {
                    GestureType.Cancel
                }
            }
        }
    }

    suspend fun awaitScrollDirection(
        originScope: SuspendCall,
        firstVisibleIndex: ListItem,
    ): ListItem {
        val start = firstVisibleIndex.timestamp
        originScope.getConfig()

        // Skip changes that come earlier than 40 ms after the given one.
        val target = 40L + start
        var index: ListItem

        // Waits at least one frame even if the target has already passed.
        do {
            index = originScope.delayFrames()
        } while (index.timestamp < target)

        // With start 1000 the target is 1040, so a change at 1039 is skipped and one at 1040 is
        // returned.
        return index
    }
}

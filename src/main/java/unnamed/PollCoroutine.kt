/*
 * Each call runs exactly one drain of the gated collector.
 */
package unnamed

internal suspend fun pollCoroutine(collector: GatedFlowCollector) {
        collector.drainOnce()
    }

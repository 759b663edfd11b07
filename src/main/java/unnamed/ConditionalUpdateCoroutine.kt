/*
 * Builds an UpdateBlock and passes it to store.runUpdate. In kind 0 permission is withheld once
 * the store has both started and finished. Any other kind swaps the roles of isActive and
 * isEnabled.
 */
package unnamed

// Coroutine body that hands an UpdateBlock to the store; [kind] selects one of two variants.
class ConditionalUpdateCoroutine(
    val kind: Int,
    val store: UpdateStore,
    val isEnabled: Boolean,
    val isActive: Boolean,
    val filter: UpdateFilter,
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val allowed =
                    if (store.isStarted() && store.isFinished()) {
                        false
                    } else {
                        isEnabled
                    }
                val block = UpdateBlock(allowed, isActive, store, null, filter, 0)
                return store.runUpdate(isActive, block)
            }
            else -> {
                val block = UpdateBlock(isActive, isEnabled, store, null, filter, 1)
                return store.runUpdate(isEnabled, block)
            }
        }
    }
}

package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Collects this source inside a new coroutine scope; every value is handed to a [CollectBlock]
 * that shares one [ValueHolder], the scope and [block].
 */
suspend fun ValueSource.scopedCollect(block: suspend (Any?) -> Unit, variant: Int): Unit = coroutineScope {
    // coroutineScope returns only after collection and any children launched in this scope finish.
    this@scopedCollect.toValueStream().collect(CollectBlock(ValueHolder(), this@coroutineScope, block, variant))
}

/*
 * Passes one event to each stored handler in order, awaiting each suspend call before starting the
 * next.
 */
package unnamed

class HandlerChain {

    val handlers = HandlerList(arrayOfNulls<Handler3>(16))

    suspend fun runHandlers(event: Event) {
        val items = handlers.items
        val size = handlers.size
        var index = 0
        while (index < size) {
            // Every slot below size must hold a Handler3, or this cast throws.
            val handler = items[index] as Handler3
            handler.handle { event }
            index++
        }
    }
}

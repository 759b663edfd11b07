/*
 * Wraps an upstream flow so that a handler runs once collection ends. On failure the handler runs
 * through an error collector and the exception is rethrown. On success it runs with a null cause.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class iy1(
    val upstream: Flow3,
    val exceptionHandler: RenderFunction
) : Flow3 {
    override suspend fun collect(collector: ay1) {
        try {
            upstream.collect(collector)
        } catch (cause: Throwable) {
            val errorCollector = qh5(cause)
            br2.f(errorCollector, exceptionHandler, cause)
            // The failure still reaches the caller after the handler has run.
            throw cause
        }
        // On normal completion the handler runs with a null cause.
        val completionCollector = vj4(collector, coroutineContext)
        try {
            exceptionHandler.handle(completionCollector, null)
        } finally {
            // Doing this in finally releases the collector even if the handler throws.
            completionCollector.releaseIntercepted()
        }
    }
}

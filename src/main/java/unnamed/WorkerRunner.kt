/*
 * Dispatches on selector: zero goes to CoroutineErrors.fail, any other value returns what
 * gvPlaythrough.a() returns.
 */
package unnamed

import androidx.work.CoroutineWorker

private suspend fun runWorker(selector: Int, gvPlaythrough: CoroutineWorker): Any? {
    return when (selector) {
        0 -> {
            val _payload: String = "Not implemented"
            CoroutineErrors.fail(_payload)
            Unit
        }
        else -> {
            gvPlaythrough.a()
        }
    }
}

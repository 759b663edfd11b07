/*
 * Turns a subscriber count into sharing commands for a FlowCollector. A positive count emits
 * START. Otherwise the call emits STOP and then suspends for Long.MAX_VALUE milliseconds before
 * emitting the last command.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class RepeatOnLifecycleCoroutine(private val host: LifecycleHost) {

    suspend fun invoke(
        owner: FlowCollector<SharingCommand>,
        count: Int
    ) {

        if (count > 0) {
            owner.emit(SharingCommand.START)
        } else {
            delay(0L)

            owner.emit(SharingCommand.STOP)

            delay(Long.MAX_VALUE)

            owner.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}

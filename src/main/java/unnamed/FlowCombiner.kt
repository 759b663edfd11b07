/*
 * Merges several flows into snapshots of their latest values. One coroutine per source sends
 * index-tagged values into a shared channel, and the caller drains that channel into an array of
 * current values. Once every source has produced a value, each drained batch passes a copy of the
 * array to the chained action.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Класс, объединяющий несколько Flow в один, используя Channel для управления параллельными корутинами.
 */
internal class FlowCombiner(
    private val flows: Array<Flow3>,
    private val sourceProvider: SourceProvider,
    private val chainedSuspendAction: ChainedSuspendAction,
    private val argsReceiver: ArgsReceiver
) {

    suspend fun CoroutineScope.combine() {
        val n = flows.size
        if (n == 0) return

        val current = arrayOfNulls<Any>(n)
        // UNSET marks sources that have not emitted yet, so a null element still counts as a real
        // first value.
        current.fill(Symbols.UNSET, 0, n)
        val elements = Channel<FlowCombinerResult>(n)
        // Counts the running collectors; whichever finishes last, by completion, failure or
        // cancellation, closes the channel and so ends the receive loop.
        val collectedCount = AtomicInteger(n)

        // For each of the sources, launch a coroutine to collect from it.
        flows.forEachIndexed { idx, source ->
            launch {
                try {
                    source.collect { element ->
                        elements.send(FlowCombinerResult(idx, element))
                    }
                } finally {
                    // Последний завершившийся источник закрывает канал
                    if (collectedCount.decrementAndGet() == 0) elements.close()
                }
            }
        }

        // Число источников, ещё не выдавших ни одного значения
        var remaining = n
        // Batch stamp bumped on every outer pass; received[idx] == cas means that source already
        // delivered in this batch.
        var cas: Byte = 0.toByte()
        val received = ByteArray(n)
        while (true) {
            cas = (cas + 1).toByte()
            var newCasResult = elements.receiveCatching().getOrNull() ?: break
            do {
                val idx = newCasResult.index
                val previous = current[idx]
                current[idx] = newCasResult.content
                if (previous === Symbols.UNSET) {
                    remaining--
                }
                // A second value from the same source is stored, then ends the batch: with n = 2
                // and queued (0,a), (1,b), (0,c), the snapshot emitted is [c, b] and a is never
                // passed on.
                if (received[idx] == cas) break
                received[idx] = cas
                newCasResult = elements.tryReceive().getOrNull() ?: break
            } while (true)

            if (remaining == 0) {
                val mappedArgs = arrayOfNulls<ArgValue>(sourceProvider.flows.size)
                System.arraycopy(current, 0, mappedArgs, 0, current.size)
                chainedSuspendAction.perform(argsReceiver, mappedArgs)
            }
        }
    }
}

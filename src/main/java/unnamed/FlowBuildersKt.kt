/*
 * Holds shared top-level instances and two helpers; consumeWithDelay runs a task that receives a
 * holder, then reads the source at the holder's value afterwards.
 */
package unnamed

val bufferChannel: BufferChannel = BufferChannel(24)

val noopSink: NoopSink = NoopSink()

val singleThreadDispatcher: SingleThreadDispatcher = SingleThreadDispatcher(1)

val defaultScope: DefaultScope = DefaultScope()

suspend fun consumeWithDelay(source: SourceProvider, timeout: Long): LongResult {
    val holder = FloatHolder()
    source.runWithPriority(Priority.Default, CoroutineTask(source, timeout, holder, null, 7))
    // Reads only after runWithPriority returns, using whatever value the task left in holder.
    val result = source.read(holder.value)
    return LongResult(result)
}

fun createChannelFlow(
    producer: ChannelProducer,
    options: ChannelOptions,
    sync: Boolean,
    cancelOnClose: Boolean,
    scope: Scope
): Modifier {
    return ChannelFlowImpl(producer, options, sync, cancelOnClose, scope)
}

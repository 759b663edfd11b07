/*
 * A BlockChannelFlow that, after the producer block has run, requires its channel to be closed for
 * send and throws IllegalStateException otherwise. create rebuilds it with the same block and a
 * new context, capacity and overflow policy.
 */
package unnamed

class CallbackFlowProducer<T>(
    private val block: suspend ProducerHandle<T>.() -> Unit,
    context: FlowContext,
    capacity: Int,
    onBufferOverflow: OverflowPolicy
) : BlockChannelFlow<T>(
    block,
    context,
    capacity,
    onBufferOverflow
) {
    override fun create(
        st: FlowContext,
        i: Int,
        k: OverflowPolicy
    ): ChannelFlowBase<T> {
        return CallbackFlowProducer(
            block = block,
            context = st,
            capacity = i,
            onBufferOverflow = k
        )
    }

    override suspend fun collectTo(
        a: ProducerHandle<T>
    ) {
        super.collectTo(a)
        // This check runs only after super.collectTo returns, so a channel still open at that
        // point raises the exception.
        if (a.channel.isClosedForSend()) {
            return
        }
        throw IllegalStateException(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        )
    }
}

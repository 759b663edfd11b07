/*
 * Wraps all five arguments in a SliderValueUpdater block and runs it through
 * CoroutineBuilder.runScoped.
 */
package unnamed

private suspend fun collectState(
    inputFlow: Any?,
    _inputStream: Any?,
    handler: EventHandler,
    holder: Holder,
    scheduledExecutor: Float) {
    val block = SliderValueUpdater(inputFlow, _inputStream, handler, holder, scheduledExecutor, null)
    CoroutineBuilder.runScoped(block)
}

package unnamed

// Collects the holder's flow with a collector for the given target; any mode other than 0 uses mode 1
private suspend fun collectInto(holder: FlowHolder, target: CollectTarget, mode: Int) {
    // Exactly one of the two collections runs for each call.
    when (mode) {
        0 -> holder.flow.collect(ValueCollector(target, 0))
        else -> holder.flow.collect(ValueCollector(target, 1))
    }
}

/*
 * Walks the steps in array order, dispatching on each step's ordinal: 1 applies and 2 resets the
 * step at that index through the sink, and 0 does nothing.
 */
package unnamed

class StepSequenceRunner(
    val steps: Array<Step>,
    val request: UpdateDriverSettingsRequest,
    val sink: Sink
) {

    suspend operator fun invoke(scope: Any?) {
        steps.forEachIndexed { index, step ->
            when (step.ordinal) {
                0 -> {}
                1 -> request.applyStep(sink, index)
                2 -> request.resetStep(sink, index)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/*
 * Invokes an action on a receiver's target, or emits one chosen argument into a flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChainedSuspendAction {


    suspend fun runAction(receiver: ActionReceiver, action: suspend (ActionTarget) -> Unit) {
        val target: ActionTarget = receiver.target
        action.invoke(target)
    }

    suspend fun runArgs(receiver: FlowCollector<ArgValue?>, args: Array<ArgValue?>) {
        // first value that differs from the default one, otherwise the default
        var nullableValue: ArgValue? = null
        for (element in args) {
            if (element != ArgEmpty.DEFAULT) {
                nullableValue = element
                break
            }
        }

        // A null element also differs from the default, so [DEFAULT, null, X] stops at null and
        // emits DEFAULT here, and X is never reached; an empty array emits DEFAULT too.
        if (nullableValue == null) {
            nullableValue = ArgEmpty.DEFAULT
        }

        receiver.emit(nullableValue)
    }
}

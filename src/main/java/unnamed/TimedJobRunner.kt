/*
 * Tracks one pointer gesture through at most two presses and reports a long press, a tap or a
 * double tap. Each press first launches an undispatched reset of pressScope. Every press, release
 * and cancel update for that press then goes through launchAwaitingReset on the reset job, so
 * these updates are ordered behind it. The second reset also joins the first press's release or
 * cancel job, which keeps both presses' state changes in sequence.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Handles one tap gesture: press, long press, tap and double tap.
 */
class TimedJobRunner(
    val scope: CoroutineScope,
    val onPress: suspend PressScope.(Position) -> Unit,
    val onLongPress: ((Position) -> Unit)?,
    val onDoubleTap: ((Position) -> Unit)?,
    val onTap: (Position) -> Unit,
    val pressScope: PressScope
) {

    suspend operator fun invoke(pointerScope: PointerScope) {
        val down = pointerScope.awaitFirstDown()
        down.consume()
        // UNDISPATCHED starts the reset in the current frame, before any onPress job launched
        // after it.
        val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.reset() }
        // NoPressGesture is compared by identity, so no press job is launched when that sentinel
        // is passed.
        if (onPress !== NoPressGesture) {
            scope.launchAwaitingReset(resetJob) { pressScope.onPress(down.position) }
        }

        // Wait for the first release, or for a long press when one is handled.
        val firstUp: PointerChange?
        if (onLongPress != null) {
            firstUp = when (val result = pointerScope.awaitLongPress(PointerPass.Main)) {
                // A successful long press ends the gesture: the remaining events are consumed
                // until up, and no tap or double tap follows.
                LongPressResult.Success -> {
                    onLongPress.invoke(down.position)
                    pointerScope.consumeUntilUp()
                    scope.launchAwaitingReset(resetJob) { pressScope.release() }
                    return
                }
                is LongPressResult.Released -> result.finalUpChange
                is LongPressResult.Canceled -> null
            }
        } else {
            firstUp = pointerScope.waitForUpOrCancellation(PointerPass.Main)
        }

        // A null firstUp means the press was canceled, so pressScope is canceled and no tap fires.
        val cancelOrReleaseJob = if (firstUp == null) {
            scope.launchAwaitingReset(resetJob) { pressScope.cancel() }
        } else {
            firstUp.consume()
            scope.launchAwaitingReset(resetJob) { pressScope.release() }
        }
        if (firstUp == null) {
            return
        }
        if (onDoubleTap == null) {
            onTap(firstUp.position)
            return
        }

        // Look for a second press within the double tap timeout.
        val secondDown = pointerScope.withTimeoutOrNull(pointerScope.viewConfiguration.doubleTapTimeoutMillis) {
            awaitSecondDown(firstUp)
        }
        if (secondDown == null) {
            onTap(firstUp.position)
            return
        }

        val secondResetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // The first press's release or cancel must finish before the second press resets the
            // state.
            cancelOrReleaseJob.join()
            pressScope.reset()
        }
        if (onPress !== NoPressGesture) {
            scope.launchAwaitingReset(secondResetJob) { pressScope.onPress(secondDown.position) }
        }

        val secondUp: PointerChange?
        if (onLongPress != null) {
            secondUp = when (val result = pointerScope.awaitLongPress(PointerPass.Main)) {
                LongPressResult.Success -> {
                    onLongPress.invoke(secondDown.position)
                    pointerScope.consumeUntilUp()
                    scope.launchAwaitingReset(secondResetJob) { pressScope.release() }
                    return
                }
                is LongPressResult.Released -> result.finalUpChange
                is LongPressResult.Canceled -> null
            }
        } else {
            secondUp = pointerScope.waitForUpOrCancellation(PointerPass.Main)
        }

        if (secondUp != null) {
            secondUp.consume()
            scope.launchAwaitingReset(secondResetJob) { pressScope.release() }
            onDoubleTap(secondUp.position)
        } else {
            scope.launchAwaitingReset(secondResetJob) { pressScope.cancel() }
            onTap(firstUp.position)
        }
    }
}

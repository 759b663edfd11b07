/*
 * Each call snapshots the layout scope's current constraint container as a RawConstraintSet. The
 * first snapshot fills both the start and end states, and every later one goes to the channel for
 * a consumer.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

  override fun invoke() {
    val set = RawConstraintSet(scope.containerObject.clone())
    // The first capture fills both states; later ones are sent through the channel.
    if (start.value == null || end.value == null) {
      start.value = set
      // end gets the same instance as start, so the two begin identical.
      end.value = start.value
    } else
      channel.trySend(set)
  }

}

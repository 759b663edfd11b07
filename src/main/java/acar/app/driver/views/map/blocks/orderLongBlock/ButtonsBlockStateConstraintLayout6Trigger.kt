/*
 * Snapshots the scope's container object as a RawConstraintSet after each composition. The first
 * snapshot seeds both start and end, and later ones go to the channel.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ButtonsBlockStateConstraintLayout6Trigger(
  private val scope: ConstraintLayoutScope,
  private val start: MutableState<Any?>,
  private val end: MutableState<Any?>,
  private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
  override fun invoke() {
    val set = RawConstraintSet(scope.containerObject.clone())
    // Once both states hold a set, trySend is used, which returns a failure result instead of
    // suspending when the channel cannot accept the set.
    if (start.value != null && end.value != null) {
      channel.trySend(set)
    } else {
      start.value = set
      // The end state takes the very object stored in start, so both begin from one snapshot.
      end.value = start.value
    }
  }
}

/*
 * Side-effect block that snapshots the scope's current constraints into a RawConstraintSet after
 * composition. The first snapshot, taken while start or end is null, seeds both states with the
 * same set; later snapshots go to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class `OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout11`(
    private val `$scope`: ConstraintLayoutScope, 
    private val `$start`: MutableState<RawConstraintSet?>, 
    private val `$end`: MutableState<RawConstraintSet?>, 
    private val `$channel`: Channel<RawConstraintSet>
) : Function0<Unit> {
  public override fun invoke() {
    val set = RawConstraintSet(`$scope`.containerObject.clone())
    if (`$start`.value == null || `$end`.value == null) {
      `$start`.value = set
      `$end`.value = `$start`.value
    } else {
      // trySend never suspends; its result is ignored.
      `$channel`.trySend(set)
    }
  }
}

/*
 * Content block of the inner constraint layout: it lays out the district name and the total order
 * count as two single-line texts, each placed by its own stored constraint block. Each pass writes
 * the content tracker, marks the composition source as content if it is still unknown, resets the
 * scope and creates two refs before emitting the texts. After composition, a side effect snapshots
 * the scope's constraints and passes them either to the start and end states or to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersDistricts

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.OrderDistrict
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class `OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout1`(
    private val `$contentTracker`: MutableState<Unit>, 
    private val `$compositionSource`: Ref<CompositionSource>, 
    private val `$scope`: ConstraintLayoutScope, 
    private val `$channel`: Channel<RawConstraintSet>, 
    private val `$start`: MutableState<RawConstraintSet?>, 
    private val `$end`: MutableState<RawConstraintSet?>, 
    private val `$orderDistrict`: OrderDistrict
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    `$contentTracker`.value = Unit
    // Only the first pass sets it; once the value is anything other than Unknown, later passes
    // leave it alone.
    if (`$compositionSource`.value == CompositionSource.Unknown) {
      `$compositionSource`.value = CompositionSource.Content
    }
    `$scope`.reset()
    val scope = `$scope`
    val references = scope.createRefs()
    val reference = references.component1()
    val reference2 = references.component2()

    // District name on a single line
    val charSequence = `$orderDistrict`.name.toString().replace(
      "\n", 
      " "
    )
    val style = Type.bodyDefault.copy(
      color = MaterialTheme.driverColors.textPrimary
    )
    // Both texts use singleton constraint blocks, so each is stored on first composition and never
    // rebuilt.
    val nameConstrainBlock = remember { ItemTextConstraints }
    Text(
      text = charSequence, 
      modifier = with(scope) {
        Modifier.constrainAs(reference, nameConstrainBlock)
      }, 
      textAlign = TextAlign.Start, 
      maxLines = 1, 
      style = style
    )

    // Total number of orders in the district
    val sid = `$orderDistrict`.totalOrders.toString()
    val boldStyle = Type.bodyDefaultBold.copy(
      color = MaterialTheme.driverColors.textPrimary
    )
    val countConstrainBlock = remember { ItemEndConstraints }
    Text(
      text = sid, 
      modifier = with(scope) {
        Modifier.constrainAs(reference2, countConstrainBlock)
      }, 
      textAlign = TextAlign.Center, 
      maxLines = 1, 
      style = boldStyle
    )
    // The effect also captures start and end but is keyed only to the scope and channel instances.
    val effect = remember(`$scope`, `$channel`) {
      OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout11(
        `$scope`, 
        `$start`, 
        `$end`, 
        `$channel`
      )
    }
    // SideEffect runs the block after every successful composition of this content, so each pass
    // produces a new constraint snapshot.
    SideEffect(effect)
  }
}

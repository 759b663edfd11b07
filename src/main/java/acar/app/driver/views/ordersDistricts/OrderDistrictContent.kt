/*
 * Composes one order-district row inside a ConstraintLayout scope: the district name is pinned to
 * the start, the order total to the end, and both are vertically centered. Each run writes
 * contentTracker to force a new measure, then resets the scope and creates fresh references. After
 * composing both texts, it compares the scope's helper hash with the value taken before reset. If
 * they differ, onHelpersChanged runs as a side effect once composition commits.
 */
package acar.app.driver.views.ordersDistricts

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.OrderDistrict
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

internal class OrderDistrictContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val orderDistrict: OrderDistrict
) : @Composable () -> Unit {

    /**
     * Links start, top and bottom to the parent, so the name sits at the left edge, vertically
     * centered. Its width wraps the content but still respects the constraints.
     */
    private val OrderNameConstraint: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        height = Dimension.wrapContent
        width = Dimension.preferredWrapContent
    }

    /**
     * Mirrors the name constraint on the end side, so the total hugs the right edge at the same
     * vertical center.
     */
    private val OrderTotalConstraint: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        height = Dimension.wrapContent
        width = Dimension.preferredWrapContent
    }

    @Composable
    override fun invoke() {
        // Writing here marks the content as changed, so a measure policy reading this state
        // measures again.
        contentTracker.value = Unit

        // Captured before reset so the check after composing can detect helpers that were
        // added or removed while the children composed.
        val helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        // Both references come from the freshly reset scope, so each composition creates them
        // anew in the same order.
        val (OrderName, OrderTotal) = scope.createRefs()

        // Order Name
        val colorModel = MaterialTheme.driverColors
        // Line breaks become spaces so a one-line text shows the whole name. For example,
        // "North\nSide" shows as "North Side" instead of only "North".
        val orderName = orderDistrict.name.toString().replace("\n", " ")
        Text(
            text = orderName,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = Type.bodyDefault.copy(colorModel.textPrimary),
            modifier = with(scope) { Modifier.constrainAs(OrderName, OrderNameConstraint) }
        )

        // Order Total
        Text(
            text = orderDistrict.totalOrders.toString(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = Type.bodyDefaultBold.copy(colorModel.textPrimary),
            modifier = with(scope) { Modifier.constrainAs(OrderTotal, OrderTotalConstraint) }
        )
        // SideEffect defers the callback until composition commits, so it never runs in the
        // middle of composing.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}

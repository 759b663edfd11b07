/*
 * Acts as the placement block of a layout pass: invoking it with a placement scope has the
 * measurer place the given measurables through its performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersScreen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class OrdersScreenConstraintLayout2(
    private val measureScope: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measureScope) {
            placementScope.performLayout(
                measurables
            )
        }
    }

}

/*
 * Placement step handed to a layout call that delegates all positioning to the constraint
 * Measurer, which places the measurables using the results of the measure pass that runs before
 * placement.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ButtonsBlockStateNewOrderBtnSwipingPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {

        with(measurer) { scope.performLayout(measurables) }
    }
}

/*
 * Acts as the placement lambda for the cash block layout. Invoking it with a PlacementScope lets
 * the Measurer place every measurable by the layout it computed during measurement.
 */
package acar.app.driver.views.profile

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * [CashBlockConstraintLayoutPlacement]
 * Places the measured children of the cash block constraint layout through the [Measurer].*/
internal class CashBlockConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {

    /**
     * performLayout is an extension of the Measurer, so it is called inside with(measurer) and
     * depends on measurement having run for these measurables.
     */
    override fun invoke(scope: Placeable.PlacementScope): Unit = with(measurer) {
        scope.performLayout(measurables)
    }

}

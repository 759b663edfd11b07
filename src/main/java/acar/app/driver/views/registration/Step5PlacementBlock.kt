/*
 * Placement lambda that hands the measured children to the constraint Measurer, which places them
 * inside the placement scope using the layout solved earlier by performMeasure.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class Step5PlacementBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables)
        }
    }
}

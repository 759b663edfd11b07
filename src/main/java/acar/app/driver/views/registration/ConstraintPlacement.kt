/*
 * Works as a placement block: inside the placement scope it receives, it passes the stored
 * measurables to the measurer's performLayout.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is reached as an extension on the placement scope that is in scope within
        // the measurer.
        with(measurer) {
            scope.performLayout(
                measurables = measurables
            )
        }
    }
}

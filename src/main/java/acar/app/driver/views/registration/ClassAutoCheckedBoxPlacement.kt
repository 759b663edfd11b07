/*
 * Places the laid-out children by handing the placement scope and measurables to the Measurer.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ClassAutoCheckedBoxPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension on PlacementScope declared inside Measurer, hence
        // with(measurer).
        with(measurer) { scope.performLayout(measurables) }
    }
}

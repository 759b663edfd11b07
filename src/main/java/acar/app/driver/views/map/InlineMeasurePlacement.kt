/*
 * Places the given measurables by calling the measurer's performLayout inside the layout's
 * placement scope, holding nothing beyond these two references.
 */
package acar.app.driver.views.map

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class InlineMeasurePlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) =
        with(measurer) { placementScope.performLayout(measurables) }
}

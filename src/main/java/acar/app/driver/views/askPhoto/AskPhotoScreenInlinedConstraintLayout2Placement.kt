/*
 * Places the measured children by running the Measurer's performLayout on the given placement
 * scope; it belongs inside a layout block after performMeasure has run.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class AskPhotoScreenInlinedConstraintLayout2Placement(
    private val `$measurer`: Measurer,
    private val `$measurables`: List<Measurable>,
) {
    operator fun invoke(placementScope: Placeable.PlacementScope) {
        with(`$measurer`) {
            placementScope.performLayout(`$measurables`)
        }
    }
}

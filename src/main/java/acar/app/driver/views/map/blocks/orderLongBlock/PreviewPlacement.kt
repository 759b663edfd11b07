/*
 * A placement block that positions the given children through the Measurer, using what it solved
 * during the preceding measure pass.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class PreviewPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(it: Placeable.PlacementScope) {
        with(measurer) { it.performLayout(measurables) }
    }
}

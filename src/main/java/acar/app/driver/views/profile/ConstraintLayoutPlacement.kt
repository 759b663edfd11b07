/*
 * Wraps a Measurer as a placement lambda that places the measurables through
 * measurer.performLayout.
 */
package acar.app.driver.views.profile

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private fun ConstraintLayoutPlacement(
    measurer: Measurer,
    measurables: List<Measurable>,
): (Placeable.PlacementScope) -> Unit = {
    with(measurer) { it.performLayout(measurables) }
}

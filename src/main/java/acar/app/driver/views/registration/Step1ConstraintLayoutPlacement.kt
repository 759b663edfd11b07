/*
 * Places the children during the placement phase by asking measurer to lay out measurables. It
 * relies on Step1ConstraintLayoutMeasurePolicy having already called performMeasure on the same
 * measurer and list.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable

/**
 * Блок [Step1ConstraintLayoutPlacement] для размещения элементов на лайоуте.
 */
internal class Step1ConstraintLayoutPlacement(
    val measurer: Measurer,
    val measurables: List<Measurable>
) : ((Placeable.PlacementScope) -> Unit) {
    override fun invoke(placementScope: Placeable.PlacementScope): Unit =
        with(measurer) { placementScope.performLayout(measurables) }
}

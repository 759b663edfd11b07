/*
 * Placement step for the constraint layout: the measurer's performLayout runs in the given
 * placement scope and places each measurable where the measurer's solved constraints put it.
 */
package acar.app.driver.views.profile.stat

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Places the children of the NaviStat constraint layout.
 **/
internal class NaviStatConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            placementScope.performLayout(measurables)
        }
    }
}

package acar.app.driver.views.orderDeatailsScreen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Places the given measurables in the supplied placement scope by handing both to the Measurer's
 * performLayout, with no logic of its own.
 */
internal class OrderDetailsPlacement8(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}

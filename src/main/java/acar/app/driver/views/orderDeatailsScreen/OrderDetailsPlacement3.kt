package acar.app.driver.views.orderDeatailsScreen

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable

/**
 * Places the given measurables in the supplied placement scope by passing both to the Measurer's
 * performLayout, with no placement logic of its own.
 */
internal class OrderDetailsPlacement3(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}

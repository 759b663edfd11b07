/*
 * A placement lambda that calls the measurer's layout with the measurables stored at construction,
 * so it belongs in the placement phase of a measure pass.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

internal class PlacementLayout(
    private val measurer: androidx.constraintlayout.compose.Measurer,
    private val measurables: List<androidx.compose.ui.layout.Measurable>
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}

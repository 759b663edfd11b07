/*
 * Places every child of the constraint layout: invoke hands the placement scope and the
 * measurables given at construction to the Measurer, whose performLayout does the positioning.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Эта функция выполняет размещение всех
 * элементов внутри ConstraintLayout
 * */
internal class ButtonsBlockStateNewOrderPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}

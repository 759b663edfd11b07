/*
 * Placement step passed to layout(): it runs the measurer's performLayout with the placement scope
 * as receiver. It must follow performMeasure on the same measurer and measurables, as
 * ButtonsBlockStateMeasurePolicy arranges.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable

internal class ButtonsBlockStateLayoutPlacement(
        private val measurer: Measurer,private val measurables: List<Measurable>
    ): (Placeable.PlacementScope) -> Unit {
            override fun invoke(placementScope: Placeable.PlacementScope) {
                val placeableScope = placementScope
                with(placeableScope) {
                    with(measurer) { performLayout(measurables) }
                }
            }
        }

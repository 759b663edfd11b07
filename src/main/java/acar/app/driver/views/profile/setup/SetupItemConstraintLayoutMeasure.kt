/*
 * Runs the placement step of a constraint layout. Invoking it with a placement scope makes the
 * measurer perform layout of the held measurables in that scope.
 */
package acar.app.driver.views.profile.setup

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class SetupItemConstraintLayoutMeasure(
    private val measurer: Measurer,

    private val measurables: List<Measurable>,

    ) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.run {
            scope.performLayout(
                measurables = measurables
            )
        }
    }
}

/*
 * Placement block for the inner layout: run inside a placement scope, it has the shared Measurer
 * perform layout on the measurables captured when the block was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersDistricts

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable

internal class `OrdersDistrictsItemOrderDistrictLambda6ConstraintLayout21`(
    private val `$measurer`: Measurer, 
    private val `$measurables`: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
  public override fun invoke(scope: Placeable.PlacementScope) {
    with(`$measurer`) {
      scope.performLayout(`$measurables`)
    }
  }
}

/*
 * Draws the order's trip row inside an enclosing ConstraintLayout, right under topRef: the trip
 * distance (in meters below one kilometer) and, after it, the trip time in minutes.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.distanceToClient
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * Composes a nested ConstraintLayout bound to distanceRef. distanceRef and topRef must come from
 * the same enclosing ConstraintLayout, because constrainAs and linkTo only resolve references
 * created in that scope.
 */
@Composable
fun ConstraintLayoutScope.DistanceBlock(
    distanceRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderLong
) {
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(distanceRef) {
                // fillToConstraints stretches the row between the two 16dp margins. On a
                // 360dp-wide parent, for example, the row gets 328dp.
                width = Dimension.fillToConstraints
                // The row has a fixed 40dp height. Each text links both its top and bottom to this
                // row, so the text is centred vertically in it.
                height = Dimension.value(40.dp)
                top.linkTo(topRef.bottom, 8.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            }
    ) {
        // The destructuring gives exactly two references. Adding a third text needs a third name
        // here.
        val (distance, time) = createRefs()
        Text(
            text = distanceToClient(order.totalDistanceInKm),
            modifier = Modifier.constrainAs(distance) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            },
            style = Type.bodyDefaultBold.copy(color = MaterialTheme.driverColors.textPrimary)
        )
        // The time text starts 16dp after the distance text's end, so it shifts with the width of
        // the distance string. order.runtime fills the format argument of route_duration_minutes.
        Text(
            text = stringResource(R.string.route_duration_minutes, order.runtime),
            modifier = Modifier.constrainAs(time) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(distance.end, 16.dp)
            },
            style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textSecondary)
        )
    }
}

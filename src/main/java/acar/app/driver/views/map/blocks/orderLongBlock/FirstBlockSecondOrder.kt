/*
 * The first strip of the order sheet while a second order is offered during a trip: in place of
 * the price strip of FirstBlock it asks whether to take the next order (its id comes from
 * Statistic.secondOrderId) and shows the acceptance countdown of CountDownTimer beside it.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.R
import acar.app.driver.helper.CountDownTimer
import acar.app.driver.model.Statistic
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * Placed like FirstBlock: bound to firstRef, 8dp below topRef, 16dp from both sides.
 */
@Composable
fun ConstraintLayoutScope.FirstBlockSecondOrder(
    firstRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference
) {
    val countdown = CountDownTimer.timer.collectAsState()
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(firstRef) {
                width = Dimension.fillToConstraints
                height = Dimension.value(55.dp)
                top.linkTo(topRef.bottom, 8.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            }
            .background(MaterialTheme.driverColors.brandSecondary, RoundedCornerShape(10.dp))
    ) {
        val (question, timer) = createRefs()
        Text(
            text = stringResource(R.string.second_order_question, Statistic.secondOrderId.longValue),
            modifier = Modifier.constrainAs(question) {
                width = Dimension.fillToConstraints
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(timer.start, 8.dp)
            },
            style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textPrimary)
        )
        Text(
            text = countdown.value,
            modifier = Modifier.constrainAs(timer) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end, 16.dp)
            },
            style = Type.bodyDefaultBold.copy(color = MaterialTheme.driverColors.textPrimary)
        )
    }
}

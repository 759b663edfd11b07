/*
 * Draws an order's pickup-address card as a 64dp rounded box placed below a given reference inside
 * the caller's ConstraintLayout. It nests its own ConstraintLayout holding a top line block and
 * four texts. The left column shows the pickup label with the time to start, then the address. The
 * right column shows a start label, then the arrival time. All data comes from the passed
 * OrderDetail and nothing is stored between recompositions.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.newModel.OrderDetail
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * This is an extension on ConstraintLayoutScope so that constrainAs can place the card in the
 * parent layout. addressFromRef must come from that same parent, and topRef must be constrained
 * there too.
 */
@Composable
fun ConstraintLayoutScope.AddressFromDetailBlock(
    addressFromRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderDetail
) {
    // clip runs before constrainAs and background, so the background is painted only inside the
    // 10dp rounded corners.
    ConstraintLayout(
        modifier =
            Modifier
                .clip(shape = RoundedCornerShape(10.dp))
                .constrainAs(ref = addressFromRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.value(64.dp)
                    top.linkTo(anchor = topRef.bottom, margin = 10.dp)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                }.background(color = MaterialTheme.driverColors.transparency),
    ) {
        // The five references are created by one destructured call, so their order here fixes
        // which child each name is bound to.
        val (
            topLineRef, fromLabelRef, addressRef, startLabelRef, arrivedRef) =
            createRefs()

        TopLineBlock(topLineRef = topLineRef)

        // The label, a middle dot and timeToStart are joined into one string, giving "<label> · 15
        // min" when timeToStart is "15 min".
        Text(
            text = stringResource(R.string.order_from) + " · " + order.timeToStart,
            modifier =
                Modifier.constrainAs(fromLabelRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(anchor = parent.top, margin = 10.dp)
                    start.linkTo(anchor = parent.start, margin = 16.dp)
                },
            style =
                Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.textSecondary,
                ),
        )

        Text(
            text = order.addressFrom?.address ?: "",
            modifier =
                Modifier.constrainAs(addressRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    // This row is anchored only to the card's bottom edge, so an address that
                    // wraps grows upward.
                    bottom.linkTo(anchor = parent.bottom, margin = 10.dp)
                    start.linkTo(anchor = parent.start, margin = 16.dp)
                },
            style =
                Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.textPrimary,
                    fontWeight = FontWeight.W400,
                ),
        )

        Text(
            text = stringResource(R.string.order_start),
            modifier =
                Modifier.constrainAs(startLabelRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(anchor = parent.top, margin = 10.dp)
                    // The right column mirrors the left, with the label at the top and the time at
                    // the bottom, both 16dp in from the end edge.
                    end.linkTo(anchor = parent.end, margin = 16.dp)
                },
            style =
                Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.textSecondary,
                    fontWeight = FontWeight.W400,
                ),
        )

        Text(
            text = order.addressFrom?.arrivedAt ?: "",
            modifier =
                Modifier.constrainAs(arrivedRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    bottom.linkTo(anchor = parent.bottom, margin = 10.dp)
                    end.linkTo(anchor = parent.end, margin = 16.dp)
                },
            style =
                Type.bodyDefaultBold.copy(
                    color = MaterialTheme.driverColors.textPrimary,
                    fontWeight = FontWeight.W600,
                ),
        )
    }
}

/*
 * Draws a 56dp row that sits directly below a caller-supplied reference and spans the parent's
 * width. The row shows a divider line, a secondary-colour label on the left and the order's total
 * distance on the right. It is an extension on ConstraintLayoutScope, so it can constrain itself
 * with the caller's refs. Its own children are placed in a nested ConstraintLayout.
 */
package acar.app.driver.views.map.blocks.completedOrderBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * Both refs must come from the same enclosing ConstraintLayout, because commonDistanceRef is
 * constrained against topRef.bottom and that layout's parent.
 */
@Composable
fun ConstraintLayoutScope.CommonDistanceBlock(
    commonDistanceRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderLong,
) {
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(commonDistanceRef) {
                // Width stretches between the parent's start and end links; height is fixed rather
                // than wrapped.
                width = Dimension.fillToConstraints
                height = Dimension.value(56.dp)
                top.linkTo(topRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(MaterialTheme.driverColors.transparency),
    ) {
        // These refs belong only to the inner layout and cannot be seen by the caller.
        val (topLineRef, commonDistanceTitle, totalDistance) = createRefs()

        TopLineBlock(topLineRef)

        Text(
            modifier = Modifier
                .constrainAs(commonDistanceTitle) {
                    width = Dimension.preferredWrapContent
                    height = Dimension.wrapContent
                    // The label is centred in the space between the divider's bottom and the row's
                    // bottom, not across the full row.
                    top.linkTo(topLineRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = 16.dp)
                },
            text = stringResource(R.string.common_distance),
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            ),
        )

        // The explicit Bold fontWeight argument overrides the W400 in the copied style, because
        // Text gives its direct parameters priority over style. totalDistanceInKm is passed as the
        // format argument of distance_km.
        Text(
            modifier = Modifier
                .constrainAs(totalDistance) {
                    width = Dimension.preferredWrapContent
                    height = Dimension.wrapContent
                    // Unlike the label, this text is centred over the whole 56dp height, including
                    // the divider area.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, margin = 16.dp)
                },
            text = stringResource(R.string.distance_km, order.totalDistanceInKm),
            fontWeight = FontWeight.Bold,
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
            ),
        )
    }
}

/*
 * Draws the header of a completed-order screen inside a parent ConstraintLayout: a fixed-height
 * translucent band pinned to the parent's top, showing the order number with a large price below
 * it. The caller creates and passes in the band's reference, so it can anchor its other blocks to
 * this band. The two texts are placed by their own refs inside the band.
 */
package acar.app.driver.views.map.blocks.completedOrderBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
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
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * As an extension on ConstraintLayoutScope, this can only be called from a parent
 * ConstraintLayout's content, where constrainAs is available.
 */
@Composable// сверху
public fun ConstraintLayoutScope.CompletedTopBlock(
    topRef: ConstrainedLayoutReference,
    order: OrderLong
) {
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(topRef) {
                width = Dimension.wrapContent
                // Height is fixed while width wraps the content, and linking both start and end
                // centers the band horizontally.
                height = Dimension.value(135.dp)
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(MaterialTheme.driverColors.transparency)
    ) {
        val (orderNumRef, priceRef) = createRefs()
        Text(
            text = stringResource(R.string.order_number, order.id),
            modifier = Modifier
                .constrainAs(orderNumRef) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    // Linking both start and end to the band centers each text horizontally.
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textSecondary,
                fontWeight = FontWeight.W400
            )
        )
        Text(
            text = stringResource(R.string.order_price, "${order.addInfoPrice}"),
            modifier = Modifier
                .constrainAs(priceRef) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    // The price sits 24.dp below the order number, so its vertical position
                    // follows that text's height.
                    top.linkTo(orderNumRef.bottom, margin = 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = Type.titleH1.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontSize = 40.sp,
                fontWeight = FontWeight.W500
            )
        )
    }
}

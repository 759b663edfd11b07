/*
 * Renders a 64 dp rounded card showing an order's actual time to end, its destination address and
 * its status. The card sits inside a caller's ConstraintLayout, directly below the reference
 * passed as topRef. The caller owns both references and creates them in its own scope. Inside, a
 * nested ConstraintLayout puts the labels along the card's top and the values along its bottom,
 * with a left column and a right column.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.newModel.OrderDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * This is a ConstraintLayoutScope extension so that constrainAs(actualRef) below runs against the
 * caller's layout and not the nested one.
 */
@Composable
fun ConstraintLayoutScope.ActualDetailBlock(
    actualRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderDetail
) {
    ConstraintLayout(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(actualRef) {
                // The card spans the parent's full width because both start and end link to the
                // parent. Its fixed 64 dp height leaves 44 dp between the 10 dp top and bottom
                // margins for the texts.
                width = Dimension.fillToConstraints
                height = Dimension.value(64.dp)
                top.linkTo(topRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(MaterialTheme.driverColors.transparency)
    ) {
        // These references belong to the nested layout, so any constraint against parent here
        // refers to the card itself.
        val (titleRef, addressStartRef, addressEndRef, statusTitleRef, statusRef) = createRefs()

        TopLineBlock(titleRef)

        // The localized label and actualTimeToEnd are joined with a middle dot, and the result is
        // pinned at the card's top-left.
        Text(
            text = stringResource(R.string.order_actual) + " · ${order.actualTimeToEnd}",
            style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary),
            modifier = Modifier.constrainAs(addressStartRef) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                top.linkTo(parent.top, margin = 10.dp)
                start.linkTo(parent.start, margin = 16.dp)
            }
        )
        // orEmpty shows blank text when addressEnd is null. The text is pinned at the bottom-left,
        // under the time label.
        Text(
            text = order.addressEnd.orEmpty(),
            style = Type.bodyDefault.copy(MaterialTheme.driverColors.textPrimary),
            modifier = Modifier.constrainAs(addressEndRef) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                bottom.linkTo(parent.bottom, margin = 10.dp)
                start.linkTo(parent.start, margin = 16.dp)
            }
        )

        // The right column mirrors the left one: a label at the top-right and its value at the
        // bottom-right, each 16 dp from the end edge.
        Text(
            text = stringResource(R.string.order_status),
            style = Type.bodyExtraSmall.copy(MaterialTheme.driverColors.textSecondary, fontWeight = FontWeight.W400),
            modifier = Modifier.constrainAs(statusTitleRef) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                top.linkTo(parent.top, margin = 10.dp)
                end.linkTo(parent.end, margin = 16.dp)
            }
        )

        // The status is always drawn in additionalGreen, whatever its value.
        Text(
            text = order.status.orEmpty(),
            style = Type.bodyDefaultBold.copy(MaterialTheme.driverColors.additionalGreen, fontWeight = FontWeight.W600),
            modifier = Modifier.constrainAs(statusRef) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                bottom.linkTo(parent.bottom, margin = 10.dp)
                end.linkTo(parent.end, margin = 16.dp)
            }
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Both references come from this preview's scope, which matches what a real caller must
        // supply.
        ActualDetailBlock(createRef(), createRef(), OrderDetail(1))
    }
}

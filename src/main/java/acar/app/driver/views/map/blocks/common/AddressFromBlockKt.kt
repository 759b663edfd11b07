/*
 * Draws the pickup row of an order card inside a caller's ConstraintLayout: a rounded, tinted 64
 * dp box holding an icon, a caption, the pickup address and the recommended arrival time. The box
 * sits below a reference the caller supplies and is sized between the parent's edges, so it must
 * be called inside the parent's ConstraintLayoutScope with references created there. The address
 * length picks the layout: either compact, or one where the address fills the remaining height and
 * scrolls. A preview renders the block with a default order.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * The ConstraintLayoutScope receiver lets constrainAs attach this block to addressFromRef in the
 * caller's layout, and topRef must belong to that same scope.
 */
@Composable
fun ConstraintLayoutScope.AddressFromBlock(
    addressFromRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderLong,
    isSingleLine: Boolean = true
) {
    // Clip comes before background in the chain, so the tint is drawn inside the rounded corners.
    ConstraintLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(addressFromRef) {
                width = Dimension.fillToConstraints
                height = Dimension.value(64.dp)
                top.linkTo(topRef.bottom, 10.dp)
                // When isSingleLine is true the box gets 16 dp side margins; when it is false the
                // box runs edge to edge.
                start.linkTo(parent.start, if (isSingleLine) 16.dp else 0.dp)
                end.linkTo(parent.end, if (isSingleLine) 16.dp else 0.dp)
            }
            .background(MaterialTheme.driverColors.transparency)
    ) {
        // These references belong to the inner layout only, separate from the caller's references.
        val (
            topLineRef, icon, fromTitle, addressFrom, durationRef
        ) = createRefs()

        // A missing addressFrom or address gives an empty string of length 0, which counts as
        // one-line.
        val fullAddressFrom = order.addressFrom?.address.orEmpty()
        // Short addresses are laid out as a single line
        val isAddressFromOneLine = fullAddressFrom.length < 25

        TopLineBlock(topLineRef)

        Image(
            painter = painterResource(R.drawable.ic_order_from),
            contentDescription = "icon_image",
            modifier = Modifier.constrainAs(icon) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The icon is linked at both top and bottom, which centres it vertically in the 64
                // dp box.
                start.linkTo(parent.start, 16.dp)
            },
            contentScale = ContentScale.Crop
        )

        Text(
            text = stringResource(R.string.order_from),
            modifier = Modifier.constrainAs(fromTitle) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                // A 24-character address puts the caption 10 dp from the top, while an address of
                // 25 or more characters moves it up to 2 dp to make room for extra address lines.
                top.linkTo(parent.top, if (isAddressFromOneLine) 10.dp else 2.dp)
                start.linkTo(icon.end, 16.dp)
            },
            style = Type.bodyExtraSmall.copy(
                color = MaterialTheme.driverColors.textSecondary,
                fontWeight = FontWeight.W400
            ),
        )

        Text(
            text = fullAddressFrom,
            modifier = Modifier
                .constrainAs(addressFrom) {
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    // A long address stretches from the caption down to the parent's bottom, and
                    // verticalScroll lets text that overflows the fixed 64 dp height be scrolled.
                    height = if (isAddressFromOneLine) {
                        Dimension.wrapContent
                    } else {
                        Dimension.fillToConstraints
                    }
                    top.linkTo(fromTitle.bottom, 2.dp)
                    // The address aligns to the caption's start, so both text lines begin 16 dp
                    // after the icon.
                    start.linkTo(fromTitle.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .verticalScroll(rememberScrollState()),
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontWeight = FontWeight.W400
            ),
        )

        Text(
            text = stringResource(
                R.string.route_duration_minutes,
                order.recommendedArrivalTime
            ),
            modifier = Modifier.constrainAs(durationRef) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                // This uses the same top offset as the caption, so the duration shares the
                // caption's row on the opposite side.
                top.linkTo(parent.top, if (isAddressFromOneLine) 10.dp else 2.dp)
                end.linkTo(parent.end, 16.dp)
            },
            style = Type.bodyExtraSmall.copy(
                color = MaterialTheme.driverColors.textSecondary,
                fontWeight = FontWeight.W400
            ),
        )
    }
}

@Composable
@Preview
fun AddressFromBlockPreview() {
    ConstraintLayout(modifier = Modifier) {
        // References 0 and 1 are built directly instead of through createRefs, and false gives the
        // edge-to-edge variant.
        AddressFromBlock(
            ConstrainedLayoutReference(0),
            ConstrainedLayoutReference(1),
            OrderLong(),
            false
        )
    }
}

/*
 * Renders an order's destination addresses as a rounded, translucent list inside a caller's
 * ConstraintLayout. AddressToBlock reads order.addressTo, sizes a LazyColumn to hold one
 * fixed-height row per entry, places it below topRef, and emits one private AddressTo row for each
 * entry. Each row uses its own ConstraintLayout to place an icon, a label, the address and its
 * arrivedIn text, and changes its spacing with the length of the address. addressToRef and topRef
 * must belong to the same ConstraintLayoutScope that this block is called in.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.AddressToBlock(
    addressToRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderLong,
    isSingleLine: Boolean = true
) {
    val addressTo = order.addressTo
    // The height comes from the list size, so every row fits without the list scrolling. For
    // example, three destinations give 192dp, and one destination or none gives 64dp.
    LazyColumn(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(addressToRef) {
                width = Dimension.fillToConstraints
                // One 64dp row per destination, at least one row
                height = Dimension.value((if (addressTo.size > 1) addressTo.size else 1) * 64.dp)

                top.linkTo(topRef.bottom)
                // The isSingleLine parameter sets only the horizontal insets here. True keeps 16dp
                // on both sides, and false spans the parent's full width.
                start.linkTo(parent.start, if (isSingleLine) 16.dp else 0.dp)
                end.linkTo(parent.end, if (isSingleLine) 16.dp else 0.dp)
            }
            .background(MaterialTheme.driverColors.transparency),
    ) {
        addressTo.forEach {
            // A null entry or a null field becomes an empty string, so a row is still drawn for
            // it.
            item { AddressTo(it?.address ?: "", it?.arrivedIn ?: "") }
        }
    }
}

@Composable
private fun AddressTo(address: String, arrivedIn: String) {
    // The row is exactly 64dp, which matches the per-row height the outer list uses to size
    // itself.
    ConstraintLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .height(64.dp)
            .background(MaterialTheme.driverColors.transparency)
    ) {
        val (toLine, icon, title, text, timer) = createRefs()

        TopLineBlock(toLine)

        // Short addresses are laid out on a single line
        val isSingleLine = address.length < 25

        Image(
            painter = painterResource(id = R.drawable.ic_order_to),
            contentDescription = "icon_image",
            modifier = Modifier.constrainAs(icon) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                // The icon is centred vertically and set 16dp from the start, and the label and
                // address are laid out starting from its end.
                start.linkTo(parent.start, 16.dp)
            },
            contentScale = ContentScale.Crop
        )

        Text(
            text = stringResource(id = R.string.order_to),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(icon.end, 16.dp)
                // An address of 25 or more characters, such as one of 30, moves the label up to
                // 2dp so the multi-line address below gets more room. A shorter address keeps the
                // label at 10dp.
                top.linkTo(parent.top, if (isSingleLine) 10.dp else 2.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary)
        )
        // The address runs from 2dp below the label down to the row's bottom. When the address is
        // not single-line, its height fills those constraints, and verticalScroll lets text taller
        // than that space scroll inside the 64dp row.
        Text(
            text = address,
            modifier = Modifier
                .constrainAs(text) {
                    start.linkTo(title.start)
                    top.linkTo(title.bottom, 2.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height =
                        if (isSingleLine) Dimension.wrapContent else Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            overflow = TextOverflow.Ellipsis,
            style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textPrimary)
        )
        Text(
            text = arrivedIn,
            modifier = Modifier.constrainAs(timer) {
                end.linkTo(parent.end, 16.dp)
                // The arrival text uses the same top offset as the label, so both sit on one line
                // at opposite edges.
                top.linkTo(parent.top, if (isSingleLine) 10.dp else 2.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary)
        )
    }
}

/*
 * Lays out an order's destination-address section inside a parent constraint layout. It is an
 * extension that must be called from a ConstraintLayoutScope, so it can constrain itself against
 * references the caller created. The caller passes the reference this block claims and the one it
 * sits below. The block's height is computed from the address count so it matches the stacked rows
 * inside.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.OrderDetail
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.AddressToDetailBlock(
    addressToRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    order: OrderDetail
) {

    // The count drives both the outer height and the last-index check, and zero addresses gives a
    // 0dp block.
    val size = order.addressTo.size

    ConstraintLayout(
        modifier = Modifier
            .constrainAs(addressToRef) {
                // Width stretches between the parent's start and end links below, rather than
                // wrapping content.
                width = Dimension.fillToConstraints
                // One 64dp row per destination address
                height = Dimension.value((size * 64).dp)
                top.linkTo(topRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            order.addressTo.forEachIndexed { index, to ->

                val isLast = index == size - 1

                // Each row is fixed at 64dp so the rows exactly fill the outer height; for
                // example, three addresses give 192dp.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(color = MaterialTheme.driverColors.transparency)
                ) {
                    // The row's texts are laid out by AddressToDetailBlockConstraintContent;
                    // ConstraintLayout itself tracks content and helper changes.
                    AddressToDetailBlockConstraintContent(
                        remember { mutableStateOf(Unit, neverEqualPolicy()) },
                        this,
                        {},
                        index,
                        to,
                        isLast
                    )()
                }

            }

        }
    }

}

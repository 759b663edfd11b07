/*
 * Draws one stat row for the driver profile: a rounded, translucent bar 48dp high, with a title on
 * the left and a larger, brand-coloured value on the right, both taken from a NetStat that may be
 * null. The caller passes the reference of the row above, so rows stack with 12dp gaps. It also
 * passes netRef, this row's own reference, so later rows can chain off it.
 */
package acar.app.driver.views.profile.stat

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.NetStat
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * This must be called inside a parent ConstraintLayout, because it is an extension on
 * ConstraintLayoutScope and constrains itself with netRef. Passing null as reference pins the row
 * to the parent's top, as for the first row.
 */
@Composable
fun ConstraintLayoutScope.NetValue(
    reference: ConstrainedLayoutReference?,
    netRef: ConstrainedLayoutReference,
    netStat: NetStat?,
) {
    ConstraintLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(
                ref = netRef,
                constrainBlock = {
                    width = Dimension.matchParent
                    height = Dimension.value(48.dp)
                    // Placed below the given reference, or at the parent's top when there is none
                    if (reference != null) {
                        top.linkTo(reference.bottom, 12.dp)
                    } else {
                        top.linkTo(parent.top, 12.dp)
                    }
                    start.linkTo(parent.start, 12.dp)
                    end.linkTo(parent.end, 12.dp)
                }
            )
            .background(MaterialTheme.driverColors.transparency),
    ) {
        // These refs belong to the nested ConstraintLayout, so parent here means the 48dp bar and
        // not the outer layout.
        val (topLineRef, titleRef, valueRef, bottomLineRef) = createRefs()

        TopLineBlock(topLineRef)

        // If netStat is null, both texts fall back to empty strings while the bar keeps its fixed
        // height, so the row still takes its place.
        Text(
            modifier = Modifier.constrainAs(
                ref = titleRef,
                constrainBlock = {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                }
            ),
            text = netStat?.title ?: "",
            style = Type.bodyLargeBold.copy(
                color = MaterialTheme.driverColors.textPrimary
            )
        )

        // Linking both top and bottom to the parent centres the value vertically, with a 16dp
        // inset from the right that mirrors the title's left inset.
        Text(
            modifier = Modifier.constrainAs(
                ref = valueRef,
                constrainBlock = {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 16.dp)
                }
            ),
            text = netStat?.value ?: "",
            style = Type.bodyLargeBold.copy(
                color = MaterialTheme.driverColors.brandPrimary,
                fontSize = 22.sp
            )
        )

        // Unlike the call above, this one is also given valueRef and 10.dp.
        TopLineBlock(bottomLineRef, valueRef, 10.dp)
    }
}

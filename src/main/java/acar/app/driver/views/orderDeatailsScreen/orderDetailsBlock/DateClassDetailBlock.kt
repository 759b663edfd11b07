/*
 * Draws a fixed-height row inside a caller's ConstraintLayout, with the date text on the left and
 * the aclass text in a rounded chip on the right. The caller supplies both references. This row
 * claims dateClassRef and sits under topRef, so both must come from the caller's layout.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * As an extension on ConstraintLayoutScope, constrainAs and parent below resolve against the
 * caller's layout, not against a layout of its own.
 */
@Composable
fun ConstraintLayoutScope.DateClassDetailBlock(
    dateClassRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    date: String,
    aclass: String
){
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(dateClassRef){
                width = Dimension.matchParent
                // The height stays at 48dp whatever the text sizes are.
                height = Dimension.value(48.dp)
                top.linkTo(topRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(
                color = MaterialTheme.driverColors.transparency
            )
    ) {
        // These references belong to the nested layout only and cannot be used by the caller's
        // constraints.
        val (dateRef, aclassRef) = createRefs()

        Text(
            text = date,
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(dateRef){
                    // Linking both top and bottom to the parent centres the date vertically in the
                    // row, the same way as the chip.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = 16.dp)
                },
            style = Type.titleH1.copy(
                color = MaterialTheme.driverColors.textPrimary
            )
        )
        Box(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(aclassRef){
                    // Linking both top and bottom to the parent centres the chip vertically in the
                    // row.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(parent.bottom)
                }
                .clip(RoundedCornerShape(16.dp))
                .background(color = MaterialTheme.driverColors.backgroundSecondary,
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            // The padding sits inside the chip, so its background reaches 16dp past the text on
            // each side and 6dp above and below.
            Text(
                text = aclass,
                modifier = Modifier
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
                style = Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.textSecondary
                )
            )
        }
    }
}

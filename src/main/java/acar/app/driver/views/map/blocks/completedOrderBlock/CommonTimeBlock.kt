/*
 * Draws a fixed-height 56dp row under another element of a parent ConstraintLayout, with a label
 * on the left and the current Timer minutes and seconds on the right. The row gets its own nested
 * ConstraintLayout, so the two texts are placed against the row, not against the parent's other
 * children.
 */
package acar.app.driver.views.map.blocks.completedOrderBlock

import acar.app.driver.R
import acar.app.driver.helper.Timer
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.Type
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
 * Being an extension on ConstraintLayoutScope, this can only be called inside a parent
 * ConstraintLayout, which must create and pass in both references.
 */
@Composable
fun ConstraintLayoutScope.CommonTimeBlock(
    commonTimeRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference
) {
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(commonTimeRef) {
                // Together with the start and end links to the parent, this stretches the row
                // across the parent's full width.
                width = Dimension.fillToConstraints
                height = Dimension.value(56.dp)
                top.linkTo(topRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(color = MaterialTheme.driverColors.transparency)
    ) {

        // These references belong to the inner layout only and cannot clash with the caller's
        // references.
        val (commonTime, time) = createRefs()

        Text(
            modifier = Modifier.constrainAs(commonTime) {
                width = Dimension.preferredWrapContent
                height = Dimension.wrapContent
                // Linking both top and bottom to the parent centres the text vertically within the
                // 56dp height.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, 16.dp)

            },
            text = stringResource(R.string.common_time),
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400
            )
        )

        // The explicit fontWeight parameter is merged over the style, so this text is bold rather
        // than W400.
        Text(
            modifier = Modifier.constrainAs(time) {
                width = Dimension.preferredWrapContent
                height = Dimension.wrapContent
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end, 16.dp)
            },
            text = stringResource(
                R.string.time_minutes,
                Timer.getMinutes(),
                Timer.getSeconds()
            ),
            fontWeight = FontWeight.Bold,
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400
            )
        )
    }
}

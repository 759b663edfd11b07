/*
 * Draws one fee row inside a caller's ConstraintLayout: a 64 dp rounded, tinted box placed
 * directly below another element, with a title and a smaller subtitle stacked on the left and a
 * bold value on the right. The caller passes references from its own layout, so the row can be
 * chained under whatever topRef names. Inside, a nested ConstraintLayout places the texts against
 * the box's own edges.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import androidx.compose.foundation.background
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
 * Runs in the enclosing layout's scope, so feeRef and topRef must come from that same layout's
 * createRefs for the links to work.
 */
@Composable
fun ConstraintLayoutScope.FeeDetailBlock(
    feeRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    title: String,
    subTitle: String,
    value: String,
) {
    // Clip comes before background so the tint is drawn with rounded corners; in the reverse order
    // the corners would be painted square.
    ConstraintLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(feeRef) {
                width = Dimension.fillToConstraints
                // With the title 10 dp from the top and the subtitle 12 dp from the bottom, this
                // fixed height leaves 42 dp between their outer edges.
                height = Dimension.value(64.dp)
                top.linkTo(topRef.bottom)

                // Linking both sides with fillToConstraints makes the row as wide as the caller's
                // layout.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(MaterialTheme.driverColors.transparency)


    ) {
        // These references belong to the nested layout, so the margins below are measured from the
        // rounded box.
        val (topLineBlockRef, titleRef, subTitleRef, valueRef) = createRefs()
        TopLineBlock(
            topLineRef = topLineBlockRef
        )
        Text(
            text = title,
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textPrimary
            ),
            modifier = Modifier
                .constrainAs(titleRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent

                    top.linkTo(parent.top, margin = 10.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                }
        )

        Text(
            text = subTitle,
            style = Type.bodyExtraSmall.copy(
                color = MaterialTheme.driverColors.textSecondary
            ),
            modifier = Modifier
                .constrainAs(subTitleRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent

                    bottom.linkTo(parent.bottom, margin = 12.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                }
        )

        Text(
            text = value,
            style = Type.bodyDefaultBold.copy(
                color = MaterialTheme.driverColors.textPrimary
            ),
            modifier = Modifier
                .constrainAs(valueRef) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent

                    // Linking both top and bottom to the parent centers the value vertically in
                    // the 64 dp box.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, margin = 16.dp)
                }
        )

    }

}

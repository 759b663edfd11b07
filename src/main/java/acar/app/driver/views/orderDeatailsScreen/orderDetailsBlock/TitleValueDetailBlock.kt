/*
 * Draws one labelled row of order details, with a title at the start and its value at the end,
 * inside a rounded, tinted box. It runs inside a caller's ConstraintLayout and places itself there
 * with two references from that layout. Inside, it builds its own nested ConstraintLayout that
 * holds TopLineBlock and the two texts.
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
 * titleValueRef becomes this block's own reference and topRef is the element it sits under. Both
 * must come from the same enclosing ConstraintLayoutScope, because the outer constrainAs resolves
 * against this receiver scope.
 */
@Composable
fun ConstraintLayoutScope.TitleValueDetailBlock(
    titleValueRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    title: String,
    value: String
) {
    // The box is a fixed 64dp high, sits 12dp below topRef and stretches between the parent's
    // start and end. clip comes before background in the chain, so the tint follows the 10dp
    // rounded corners. Each text links to both the parent's top and bottom, which centres it
    // vertically, and is inset 16dp from its side.
    ConstraintLayout(
        content = {
            val (topLine, titleRef, valueRef) = createRefs()

            TopLineBlock(
                topLineRef = topLine
            )

            Text(
                modifier = Modifier.constrainAs(
                    ref = titleRef,
                    constrainBlock = {
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = 16.dp)
                    }
                ),
                text = title,
                style = Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.textPrimary
                )
            )

            Text(
                modifier = Modifier.constrainAs(
                    ref = valueRef,
                    constrainBlock = {
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, margin = 16.dp)
                    }
                ),
                text = value,
                style = Type.bodyDefaultBold.copy(
                    color = MaterialTheme.driverColors.textPrimary
                )
            )
        },
        modifier = Modifier
            .clip(shape = RoundedCornerShape(10.dp))
            .constrainAs(
                ref = titleValueRef,
                constrainBlock = {
                    width = Dimension.fillToConstraints
                    height = Dimension.value(64.dp)
                    top.linkTo(topRef.bottom, margin = 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            .background(
                color = MaterialTheme.driverColors.transparency
            )
    )
}

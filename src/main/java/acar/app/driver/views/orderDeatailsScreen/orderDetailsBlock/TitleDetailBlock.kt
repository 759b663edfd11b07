/*
 * Draws a 64 dp rounded title card below the topRef element in a parent ConstraintLayout, spanning
 * its width, with a TopLineBlock and the title text near the bottom-left corner.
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

@Composable
fun ConstraintLayoutScope.TitleDetailBlock(
    titleRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    title: String
) {


    // Clipping before the background keeps the translucent fill inside the 10 dp rounded corners.
    ConstraintLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .constrainAs(
                titleRef
            ) {
                // With both start and end linked, fillToConstraints makes the card exactly the
                // parent's width.
                width = Dimension.fillToConstraints
                height = Dimension.value(64.dp)
                top.linkTo(topRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(MaterialTheme.driverColors.transparency),
    )
    {
        // These references belong to the nested layout, so they don't clash with the caller's
        // titleRef and topRef.
        val (topLineRef, textRef) = createRefs()


        TopLineBlock(topLineRef)

        Text(
            text = title,
            style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary),
            modifier = Modifier.constrainAs(
                textRef
            ) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                // Only the bottom is linked, so the text's bottom edge sits 10 dp above the card's
                // bottom.
                bottom.linkTo(parent.bottom, 10.dp)
                start.linkTo(parent.start, 16.dp)
            }
        )


    }
}

/*
 * Draws a rounded black pause-timer badge inside an enclosing ConstraintLayout, but only while an
 * order is present. The caller passes the reference for the badge's own slot and the reference of
 * the work switcher it lines up with, so both must come from the same parent scope. Inside the
 * badge, a nested ConstraintLayout centres a pause icon vertically and places the timer text to
 * its right.
 */
package acar.app.driver.views.map.blocks

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.TimerBlockClientInCarPause(
    timerText: String,
    timeRef: ConstrainedLayoutReference,
    workSwitcherRef: ConstrainedLayoutReference,
    height: Dp,
    orderLong: OrderLong?
) {
    // With a null order nothing is composed here, so no element is placed at timeRef.
    if (orderLong != null) {
        // The constraint lambda is kept across recompositions and rebuilt only when
        // workSwitcherRef or height changes; the fixed 130 dp width needs no key.
        val chooseConstraints = remember(workSwitcherRef, height) {
            { mapConstraintScope: ConstrainScope ->
                mapConstraintScope.width = Dimension.value(130.dp)
                mapConstraintScope.height = Dimension.value(height)
                // Linking bottoms rather than centres keeps the badge's lower edge level with the
                // switcher even when their heights differ.
                mapConstraintScope.bottom.linkTo(workSwitcherRef.bottom)
                mapConstraintScope.start.linkTo(
                    mapConstraintScope.parent.start,
                    margin = 16.dp
                )
            }
        }
        ConstraintLayout(
            modifier = Modifier.constrainAs(
                ref = timeRef,
                constrainBlock = chooseConstraints
            ).background(
                color = MaterialTheme.driverColors.black,
                shape = RoundedCornerShape(
                    10.dp
                )
            )
        ) {
            // These references belong to the nested layout, so parent below means the badge
            // itself, not the outer screen.
            val (iconRef, textRef) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.ic_pause_timer),
                contentDescription = "pause_image",
                modifier = Modifier.constrainAs(iconRef) {
                    start.linkTo(parent.start, margin = 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                contentScale = ContentScale.Crop
            )

            Text(
                text = timerText,
                modifier = Modifier.constrainAs(
                    textRef
                ) {
                    width = Dimension.wrapContent
                    this.height = Dimension.wrapContent
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // With both start and end linked and a wrapContent width, the text is centred
                    // between a point 12 dp after the icon and one 24 dp before the badge's end.
                    start.linkTo(iconRef.end, margin = 12.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                },
                style = Type.titleH1.copy(
                    color = MaterialTheme.driverColors.white,
                    fontWeight = FontWeight.W400
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

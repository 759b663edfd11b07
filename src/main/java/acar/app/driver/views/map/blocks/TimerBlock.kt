/*
 * Draws a black timer badge inside an enclosing ConstraintLayout, placed through the caller's
 * timeRef and lined up with workSwitcherRef. A nested ConstraintLayout shows the timer text and,
 * above it, an optional waiting title. isWaitingTitle decides whether that title is shown, where
 * the timer is anchored and how round the badge's corners are.
 */
package acar.app.driver.views.map.blocks

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.TimerBlock(
    timerText: String,
    timeRef: ConstrainedLayoutReference,
    workSwitcherRef: ConstrainedLayoutReference,
    isWaitingTitle: Boolean,
    blockHeight: Dp
) {
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(timeRef) {
                // Width is fixed at 100dp and height comes from blockHeight, so the text content
                // never sets the badge size.
                width = Dimension.value(100.dp)
                height = Dimension.value(blockHeight)
                // Matching bottoms keep the badge level with the work switcher's bottom edge for
                // any blockHeight.
                bottom.linkTo(workSwitcherRef.bottom)
                start.linkTo(parent.start, 16.dp)
            }
            .background(
                color = MaterialTheme.driverColors.black,
                shape = RoundedCornerShape(
                    when (isWaitingTitle) {
                        // Without the title the corner radius is 50dp; with the title it drops to
                        // 10dp.
                        false -> 50.dp
                        true -> 10.dp
                    }
                )
            )
    ) {
        // titleRef is created on every pass, but a view is bound to it only when isWaitingTitle is
        // true.
        val (titleRef, timerRef) = createRefs()

        if (isWaitingTitle) {
            Text(
                text = stringResource(id = R.string.waiting),
                style = Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.white,
                    fontWeight = FontWeight.W400
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(titleRef) {
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                    top.linkTo(parent.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 24.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                }
            )
        }

        Text(
            text = timerText,
            style = Type.titleH1.copy(
                color = MaterialTheme.driverColors.white,
                fontWeight = FontWeight.W400
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(timerRef) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                // The timer hangs below the title only when the title is drawn. Otherwise titleRef
                // has nothing bound to it, so the timer anchors to the parent top.
                when (isWaitingTitle) {
                    false -> top.linkTo(parent.top, margin = 8.dp)
                    true -> top.linkTo(titleRef.bottom, margin = 8.dp)
                }
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
                // With both top and bottom linked at 8dp margins, the wrap-content timer is
                // centred in any extra height that blockHeight leaves.
                bottom.linkTo(parent.bottom, margin = 8.dp)
            }
        )
    }
}

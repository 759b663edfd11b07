/*
 * Draws an 80dp full-width strip anchored below topRef in the caller's ConstraintLayout, holding a
 * top line and a centred close button. The caller supplies both references and the click handler,
 * and btnEnabled goes straight to the button.
 */
package acar.app.driver.views.map.blocks.completedOrderBlock

import acar.app.driver.R
import acar.app.driver.theme.getDriverColors
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.map.blocks.common.TopLineBlock

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.BottomCloseBlock(
    buttonCloseRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    btnEnabled: Boolean,
    onCloseClicked: () -> Unit,
) {

    // Remembered per topRef, so recompositions reuse this lambda until the anchor reference
    // changes.
    val belowTopLine: ConstrainScope.() -> Unit = remember(topRef) {
        {
            width = Dimension.fillToConstraints
            height = Dimension.value(80.dp)

            // Together with fillToConstraints, linking start and end to the parent stretches the
            // strip across the parent's full width.
            top.linkTo(topRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

    ConstraintLayout(modifier = Modifier.constrainAs(buttonCloseRef, belowTopLine).background(MaterialTheme.getDriverColors().transparency)) {

        val (topLine, buttonClose) = createRefs()

        TopLineBlock(topLineRef = topLine)

        // Close button below the top line
        val buttonConstraints: ConstrainScope.() -> Unit = remember(topLine) {
            {
                // preferredWrapContent fits the button to its label but lets it shrink to the
                // parent's width when the label is longer.
                width = Dimension.preferredWrapContent
                height = Dimension.wrapContent

                // Linking both top and bottom centres the button vertically between the top line
                // and the strip's bottom edge, with 20dp on each side.
                top.linkTo(topLine.bottom, 20.dp)
                bottom.linkTo(parent.bottom, 20.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }

        BtnComposable(
            stringResource(R.string.close),
            btnEnabled,
            true,
            modifier = Modifier.constrainAs(buttonClose, buttonConstraints),
            onClick = onCloseClicked
        )
    }
}

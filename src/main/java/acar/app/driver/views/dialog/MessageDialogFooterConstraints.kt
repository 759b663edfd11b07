/*
 * Constraint block for a 48dp-high footer that sits below a given approve button reference and is
 * also linked to the parent bottom, with 24dp margins on the sides and bottom.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Footer: Full-width, below the approve button and anchored to the dialog bottom.
 */
internal class MessageDialogFooterConstraints(
    private val approveBtnRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            height = Dimension.value(48.dp)
            width = Dimension.fillToConstraints
            top.linkTo(
                anchor = approveBtnRef.bottom,
                margin = 16.dp
            )
            start.linkTo(
                anchor = parent.start,
                margin = 24.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 24.dp
            )
            // With both top and bottom linked and a fixed height, the footer is centred between
            // the two anchors when more than 16 + 48 + 24 = 88dp is available below the button.
            bottom.linkTo(
                anchor = parent.bottom,
                margin = 24.dp
            )
        }
    }
}

/*
 * Constraint block for a dialog title: it is pinned 24dp below the parent top, fills the width
 * between 24dp side margins and wraps its height.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Title: Top padding, fills to dialog edges.
 */
internal class MessageDialogTitleConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // fillToConstraints takes the width from the start and end links, so a 360dp parent
            // gives 312dp.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            top.linkTo(
                anchor = parent.top,
                margin = 24.dp
            )
            start.linkTo(
                anchor = parent.start,
                margin = 24.dp
            )
            end.linkTo(
                anchor = parent.end,
                margin = 24.dp
            )
        }
    }
}

/*
 * Constraint block that places a message directly under a given title reference, filling the width
 * inside 24dp side margins and wrapping its height.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Message: Positioned below title with consistent spacing.
 */
internal class MessageDialogMessageConstraints(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            // This is the only vertical link to another child: if the title grows, the message
            // moves down with it and keeps the 8dp gap.
            top.linkTo(
                anchor = titleRef.bottom,
                margin = 8.dp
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

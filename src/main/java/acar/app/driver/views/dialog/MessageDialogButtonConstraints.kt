/*
 * Constraint block for a fixed-height button placed 24dp below a given message reference and
 * stretched between 24dp side margins.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Button: Full-width standard approve button.
 */
internal class MessageDialogButtonConstraints(
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // The 48dp height is fixed regardless of content, while the width is derived: a 320dp
            // parent minus 2 × 24dp gives 272dp.
            height = Dimension.value(48.dp)
            width = Dimension.fillToConstraints
            top.linkTo(
                anchor = messageRef.bottom,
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

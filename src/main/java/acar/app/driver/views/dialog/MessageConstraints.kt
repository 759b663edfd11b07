/*
 * Positions a composable in a ConstraintLayout at a fixed 100 dp width, 24 dp in from the parent's
 * start, and 8 dp below the message element.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MessageConstraints(private val messageRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.value(100.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 24.dp)
        // Height wraps content, so only the top edge needs an anchor.
        constrainScope.height = Dimension.wrapContent
        constrainScope.top.linkTo(messageRef.bottom, 8.dp)
    }
}

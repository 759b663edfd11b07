/*
 * Constraint block that anchors an element 16dp from the parent's start and top. Its height wraps
 * its content and its width fills its horizontal constraints.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstraintsStartToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainBlock: ConstrainScope) {
        with (constrainBlock) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(parent.top, margin = 16.dp)
        }
    }
}

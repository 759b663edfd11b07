/*
 * Constraint block that stacks an element under nRef. Its top sits 8dp below nRef's bottom and its
 * start sits 16dp from the parent's start, so its left edge does not depend on nRef's horizontal
 * position.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintsBelowRef(
    private val nRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainBlock: ConstrainScope) {
        with (constrainBlock) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(nRef.bottom, margin = 8.dp)
        }
    }
}

/*
 * Constraint block that aligns an element's top with fromRef's top and keeps its end 16dp from the
 * parent's end. Its height wraps its content, while its width is set to fill its horizontal
 * constraints.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintsFillFromRef(
    private val fromRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(fromRef.top)
        }
    }
}

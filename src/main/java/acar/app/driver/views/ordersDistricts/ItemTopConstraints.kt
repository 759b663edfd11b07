/*
 * Constraint block for an item's top element: full parent width, content height, 8.dp below the
 * parent's top.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ItemTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end
        )
        // With no bottom link, the element stays pinned to the top as its content grows.
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
            margin = 8.dp
        )
        constrainAs.height = Dimension.wrapContent
        constrainAs.width = Dimension.matchParent
    }
}

/*
 * A reusable constraint block that pins an element to the parent's top and both sides.
 */
package acar.app.driver.views.ordersDistricts

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        // Because both sides are linked to the parent, the width stretches to fill the parent,
        // while the height wraps the content.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}

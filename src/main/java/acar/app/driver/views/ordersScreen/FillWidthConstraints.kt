/*
 * Constrains an element to the parent's top, stretching between its start and end edges, while its
 * height wraps its content.
 */
package acar.app.driver.views.ordersScreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillWidthConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {

        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)

        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}

/*
 * Lays out the element below the from element and above the parent's bottom, spanning from the
 * parent's start to the auto-class element. It is used as a constrainAs block.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemOrderShortFromConstraints(
    private val fromRef: ConstrainedLayoutReference,
    private val autoClassRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent

            start.linkTo(
                anchor = parent.start,
                margin = 16f.dp
            )

            top.linkTo(
                anchor = fromRef.bottom,
                margin = 8f.dp
            )

            // Among these row constraints, only this one links to the parent's bottom. It keeps
            // 16dp between this element and the container's lower edge.
            bottom.linkTo(
                anchor = parent.bottom,
                margin = 16f.dp
            )

            end.linkTo(
                anchor = autoClassRef.start,
                margin = 16f.dp,
            )
        }
    }
}

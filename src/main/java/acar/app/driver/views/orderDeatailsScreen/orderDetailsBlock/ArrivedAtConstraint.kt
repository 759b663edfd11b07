/*
 * Constrains the arrival-time text to the bottom-end corner of its parent, 10dp above the bottom
 * and 16dp in from the end, for use as a constrainAs block.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ArrivedAtConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            bottom.linkTo(parent.bottom, margin = 10.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}

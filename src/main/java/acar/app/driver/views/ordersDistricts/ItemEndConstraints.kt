/*
 * Places an item's trailing element 16.dp in from the parent's end.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ItemEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
        constrainAs.end.linkTo(constrainAs.parent.end, 16.dp)
        // With top and bottom linked and no margins, the element is centered vertically in the
        // parent.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}

/*
 * Places an item's text 16.dp in from the parent's start, with 10.dp margins above and below.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ItemTextConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
        constrainAs.start.linkTo(constrainAs.parent.start, 16.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 10.dp)
        // Linking both top and bottom centers the text vertically between those margins, while its
        // height still wraps its content.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 10.dp)
    }
}

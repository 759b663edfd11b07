/*
 * Sizes a badge at a fixed 20 by 20.dp and pins it to the top-end corner of the item referenced by
 * itemRef.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BadgeConstraints(private val itemRef: ConstrainedLayoutReference) :  (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.value(20.dp)
        constrainAs.height = Dimension.value(20.dp)
        // The -4.dp margins shift the badge 4.dp past the item's end and 4.dp above its top, so it
        // overlaps that corner.
        constrainAs.end.linkTo(itemRef.end, (-4).dp)
        constrainAs.top.linkTo(itemRef.top, (-4).dp)
    }
}

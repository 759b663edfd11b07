/*
 * Pins an element near the right edge of its ConstraintLayout parent and lines up its bottom with
 * the referenced km element's bottom. It is used as a constrainAs block.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemOrderShortKmConstraints(private val kmRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent

            // The element is inset 16dp from the parent's end edge, matching the 16dp side insets
            // of the other row constraints.
            end.linkTo(
                anchor = parent.end,
                margin = 16f.dp
            )

            bottom.linkTo(
                anchor = kmRef.bottom
            )


        }
    }
}

/*
 * Places an element to the right of the referenced time element. It is passed as the block to a
 * ConstraintLayout's constrainAs and invoked with that element's ConstrainScope.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemOrderShortTimeConstraints(private val timeRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent

            // The element sits 6dp after the time element's end. Linking both top and bottom to
            // that element centers it vertically on the time element's band.
            start.linkTo(
                anchor = timeRef.end,
                margin = 6f.dp
            )

            top.linkTo(
                anchor = timeRef.top
            )

            bottom.linkTo(
                anchor = timeRef.bottom
            )


        }
    }
}

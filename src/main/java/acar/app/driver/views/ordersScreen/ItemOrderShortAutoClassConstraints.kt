/*
 * Lays out the element on the line below the time element, spanning from the parent's start to the
 * auto-class element. It is used as a constrainAs block.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemOrderShortAutoClassConstraints(
    private val timeRef: ConstrainedLayoutReference,
    private val autoClassRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // With fillToConstraints, the width becomes the space between the parent-start link
            // and the auto-class link, less both 16dp margins.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent

            start.linkTo(
                anchor = parent.start,
                margin = 16f.dp
            )

            top.linkTo(
                anchor = timeRef.bottom,
                margin = 8f.dp
            )

            end.linkTo(
                anchor = autoClassRef.start,
                margin = 16f.dp
            )


        }
    }
}

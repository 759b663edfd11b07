/*
 * Places a composable to the right of the intup element, 5 dp after its end, stretched to fill the
 * space up to 24 dp before the parent's end.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class IntupFillConstraints(private val intupRef: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent
        // Linking both top and bottom to intup centres this wrap-content element vertically on it.
        constrainScope.top.linkTo(intupRef.top)
        constrainScope.bottom.linkTo(intupRef.bottom)
        constrainScope.start.linkTo(intupRef.end, margin = 5.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 24.dp)
    }
}

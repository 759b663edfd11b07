/*
 * Lays out a 48 dp tall row beneath the intup element, 12 dp below it, spanning the parent width
 * minus 24 dp on each side.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class IntupBottomConstraints(private val intupRef: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.height = Dimension.value(48.dp)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.top.linkTo(intupRef.bottom, 12.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 24.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 24.dp)
        // With a fixed height and both top and bottom linked, the row sits between intup and the
        // parent's bottom, which keeps 24 dp below it.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 24.dp)
    }
}

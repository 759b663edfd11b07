/*
 * Constraint lambda for one element. It fixes the element's height at 40dp and sizes its width to
 * its content. Its top sits 10dp below the bottom of myOrderRef, and its start is inset 12dp from
 * avaRef's start edge, so it aligns with the avatar's left side.
 */
package acar.app.driver.views.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MyOrderConstraint(
    private val myOrderRef: ConstrainedLayoutReference, private val avaRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            height = Dimension.value(40.dp)
            width = Dimension.wrapContent
            top.linkTo(anchor = myOrderRef.bottom, margin = 10.dp)
            start.linkTo(anchor = avaRef.start, margin = 12.dp)
        }
    }
}

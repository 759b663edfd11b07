/*
 * Constraint lambda that sets the element's start 5dp from the parent's start and links its top
 * and bottom to the parent's edges. That centres the element vertically when it is shorter than
 * the parent.
 */
package acar.app.driver.views.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = 5.dp
        )
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top
        )
        constrainAs.bottom.linkTo(
            anchor = constrainAs.parent.bottom
        )
    }
}

/*
 * Makes an element as wide as the parent and as tall as its content. Its start and end link to the
 * parent with 20 dp margins, and its top sits 24 dp below the bottom of the reference passed in.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTitle(
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.wrapContent
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 20.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 20.dp)
        constrainAs.top.linkTo(titleRef.bottom, margin = 24.dp)
    }
}

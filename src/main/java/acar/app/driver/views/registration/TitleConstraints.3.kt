/*
 * Supplies a ConstraintLayout constraint block that places a full-width element directly below the
 * referenced element, inset equally from both parent edges.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleConstraints(private val titleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            // The 14.dp gap is measured from the bottom edge of titleRef, so this element always
            // follows it vertically.
            top.linkTo(anchor = titleRef.bottom, margin = 14.dp)
            start.linkTo(anchor = parent.start, margin = 34f.dp)
            end.linkTo(anchor = parent.end, margin = 34f.dp)
        }
    }
}

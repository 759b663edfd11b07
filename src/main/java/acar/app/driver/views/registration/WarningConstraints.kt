/*
 * Constraint block that places a content-sized element 20.dp below the referenced element and
 * centers it horizontally in the parent.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WarningConstraints(private val warningRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Because the width wraps the content, the start and end links center the element
            // instead of stretching it.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            top.linkTo(anchor = warningRef.bottom, margin = 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

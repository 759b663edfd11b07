/*
 * A shared constraint block, kept as an object because it needs no reference, that pins a
 * full-width element 24.dp above the parent's bottom edge.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The element spans the width between the parent's start and end, with no side
            // margins.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            bottom.linkTo(parent.bottom, margin = 24.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

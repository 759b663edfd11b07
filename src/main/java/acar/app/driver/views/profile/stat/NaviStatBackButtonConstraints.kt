/*
 * Constraint block for the back arrow: it keeps its own size and sits at the parent's top, 25 dp
 * in from the start edge, and the title's start links to it.
 */
package acar.app.driver.views.profile.stat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object NaviStatBackButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            start.linkTo(parent.start, margin = 25.dp)
            top.linkTo(parent.top)
        }
    }
}

/*
 * Mirror of the back arrow's constraints for the next arrow: it keeps its own size and sits at the
 * parent's top, 25 dp in from the end edge.
 */
package acar.app.driver.views.profile.stat

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object NaviStatNextButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            end.linkTo(parent.end, margin = 25.dp)
            top.linkTo(parent.top)
        }
    }
}

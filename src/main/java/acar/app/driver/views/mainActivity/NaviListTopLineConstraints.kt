/*
 * Places the navigator row 20 dp below the bottom of the given top-line reference and 20 dp in
 * from the parent's start. No end or bottom link is set, so the row keeps its own width.
 */
package acar.app.driver.views.mainActivity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class NaviListTopLineConstraints(
    private val topLineRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topLineRef.bottom, 20.dp)
        scope.start.linkTo(scope.parent.start, 20.dp)
    }
}

/*
 * Pins the title to the parent's top and links its start and end to the parent's edges, which
 * centers it horizontally.
 */
package acar.app.driver.views.mainActivity

import androidx.constraintlayout.compose.ConstrainScope

class NaviListTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}

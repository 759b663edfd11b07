/*
 * Anchors a composable's start, end and top edges to its parent, for reuse as a ConstraintLayout
 * constrain block.
 */
package acar.app.driver.views.profile.setup

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the start, end and top edges to the parent. */
internal object ParentEdgeConstraints : (ConstrainScope) -> Unit {
    /**
     * Bottom is left unlinked, so vertical placement comes from the top link alone.
     */
    override fun invoke(scope: ConstrainScope) {
        with(receiver = scope.start) { linkTo(anchor = scope.parent.start) }
        with(receiver = scope) { end.linkTo(anchor = parent.end) }
        with(receiver = scope) { top.linkTo(anchor = parent.top) }
    }
}

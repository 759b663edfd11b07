/*
 * Constraint function for a wrap-content icon at the leading edge. It is pinned 10 dp from the
 * parent's start, and linking top and bottom to the parent centres it vertically.
 */
package acar.app.driver.views.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * [CashBlockIconStartConstraints]
 * The position of the icon to the container*/
internal object CashBlockIconStartConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
        // Only the start is linked horizontally, so the icon keeps its own width and sits 10 dp in
        // from the left edge in a left-to-right layout.
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = 10.dp,
        )
        scope.top.linkTo(
            anchor = scope.parent.top,
        )
        // Top and bottom are both linked with no margin, so with the default bias the icon sits
        // midway between the parent's edges.
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
        )
    }

}

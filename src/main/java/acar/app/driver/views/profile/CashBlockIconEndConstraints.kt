/*
 * Mirror of the start icon constraints for the trailing edge. It is a wrap-content icon pinned 10
 * dp from the parent's end and centred vertically by links to parent top and bottom.
 */
package acar.app.driver.views.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * [CashBlockIconEndConstraints]
 * The position of the icon to the container*/
internal object CashBlockIconEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
        // Only the end is linked horizontally, so the icon keeps its own width and hugs the
        // trailing edge at a 10 dp inset.
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = 10.dp,
        )
        scope.top.linkTo(
            anchor = scope.parent.top,
        )
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
        )
    }
}

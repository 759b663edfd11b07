/*
 * Places the arrow 10 dp from the parent's end and between parent top and bottom with 5 dp
 * margins. Width uses fillToConstraints while height wraps the image.
 */
package acar.app.driver.views.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CashBlockArrowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = 10.dp,
        )
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 5.dp,
        )
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = 5.dp,
        )
    }
}

/*
 * Places the stat icon 10 dp from the parent's start and between parent top and bottom with 5 dp
 * margins. Width and height are not set here, so the scope's defaults apply.
 */
package acar.app.driver.views.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CashBlockStatStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchor = scope.parent.start,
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

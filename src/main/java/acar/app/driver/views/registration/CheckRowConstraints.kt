/*
 * Shared stateless constraint block for a 16 dp square, centred vertically in its parent by
 * linking both top and bottom, and inset 16 dp from the parent's start.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object CheckRowConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.value(16.dp)
        scope.height = Dimension.value(16.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start, 16.dp)
    }
}

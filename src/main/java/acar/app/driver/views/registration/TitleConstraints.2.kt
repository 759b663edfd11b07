/*
 * A fixed constrain block for the step title, shared as a stateless singleton: wrap-content size,
 * centred between the parent's start and end, and placed 16dp below the parent's top.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top, margin = 16.dp)
    }
}

/*
 * Places a fixed-size element against the parent's right edge, vertically centred on the action
 * button.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Элемент у правого края родителя, по высоте выровнен с кнопкой действия
internal class EndAlignedActionConstraints(
    private val actionButtonRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The element takes 12% of the parent width, so it scales with the parent.
        scope.width = Dimension.percent(0.12f)
        scope.height = Dimension.value(48.dp)
        // Linking both top and bottom to the action button centres this 48dp-tall element on the
        // button.
        scope.top.linkTo(actionButtonRef.top)
        scope.bottom.linkTo(actionButtonRef.bottom)
        // The 16dp margin matches the inset used by the other edge-pinned elements.
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
    }
}

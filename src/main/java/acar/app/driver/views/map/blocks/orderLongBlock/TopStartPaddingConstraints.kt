/*
 * Sizes an element to its content and pins it 16dp from the parent's top and start edges.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartPaddingConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = androidx.constraintlayout.compose.Dimension.wrapContent
        scope.height = androidx.constraintlayout.compose.Dimension.wrapContent
        // Only top and start are linked, so the element does not stretch and grows right and down
        // from that corner.
        scope.top.linkTo(scope.parent.top, margin = 16.dp)
        scope.start.linkTo(scope.parent.start, margin = 16.dp)
    }
}

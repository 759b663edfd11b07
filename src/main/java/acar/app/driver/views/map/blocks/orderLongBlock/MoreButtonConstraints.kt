/*
 * Places a fixed-height element just left of the more button and vertically centred on the action
 * button.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Элемент перед кнопкой «Еще», по высоте выровнен с кнопкой действия
internal class MoreButtonConstraints(
    private val actionButtonRef: ConstrainedLayoutReference,
    private val moreButtonRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Width is 12% of the parent, for example 48px in a 400px-wide parent.
        scope.width = Dimension.percent(0.12f)
        scope.height = Dimension.value(48.dp)
        // Top and bottom are both linked to the action button, so the fixed 48dp height is centred
        // on it.
        scope.top.linkTo(actionButtonRef.top)
        scope.bottom.linkTo(actionButtonRef.bottom)
        // Only the end is linked, 8dp before the more button's start, so the horizontal position
        // depends on where that button sits.
        scope.end.linkTo(moreButtonRef.start, margin = 8.dp)
    }
}

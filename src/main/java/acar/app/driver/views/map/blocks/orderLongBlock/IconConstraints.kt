/*
 * Places a small fixed-height element under the title, to the right of the action button.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Элемент под заголовком справа от кнопки действия, с отступом 12dp
internal class IconConstraints(
    private val topTitleRef: ConstrainedLayoutReference,
    private val actionButtonRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // At 12% of the parent width, the element is 48px wide in a 400px-wide parent.
        scope.width = Dimension.percent(0.12f)
        scope.height = Dimension.value(48.dp)
        scope.top.linkTo(topTitleRef.bottom, margin = 8.dp)
        // The 12dp gap from the action button is wider than the 8dp gap ActionTextConstraints
        // uses; with no end link, the width grows rightward from this point.
        scope.start.linkTo(actionButtonRef.end, margin = 12.dp)
    }
}

/*
 * Places a 48dp-tall element under the title, just right of the action button.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Элемент под заголовком справа от кнопки действия
internal class ActionTextConstraints(
    private val topTitleRef: ConstrainedLayoutReference,
    private val actionButtonRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Width is 30% of the parent, for example 120px in a 400px-wide parent.
        scope.width = Dimension.percent(0.3f)
        scope.height = Dimension.value(48.dp)

        // The top follows the title's bottom, so the element moves down if the title gets taller.
        scope.top.linkTo(topTitleRef.bottom, margin = 8.dp)
        // The start sits 8dp after the action button's end, and with no end link the element
        // extends right from there.
        scope.start.linkTo(actionButtonRef.end, margin = 8.dp)
    }
}

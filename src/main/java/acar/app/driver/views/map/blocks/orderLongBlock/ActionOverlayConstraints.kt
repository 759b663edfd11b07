/*
 * Sizes an element to a fixed height and places it over the action button, centred on it
 * horizontally.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Элемент поверх кнопки действия, по центру с отступами сверху и снизу
internal class ActionOverlayConstraints(
    private val actionButtonRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking both start and end to the button with a wrap-content width centres the element
        // horizontally on the button.
        scope.width = Dimension.wrapContent
        scope.height = Dimension.value(30.dp)
        scope.end.linkTo(actionButtonRef.end)
        scope.start.linkTo(actionButtonRef.start)
        // Both vertical edges are linked with equal 10dp margins, so the fixed 30dp height stays
        // centred inside the button.
        scope.top.linkTo(actionButtonRef.top, margin = 10.dp)
        scope.bottom.linkTo(actionButtonRef.bottom, margin = 10.dp)
    }
}

/*
 * Places a 48dp-tall element 8dp below the title and left-aligned with it.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Элемент под заголовком; ширина зависит от наличия кнопки отмены
internal class SubtitleConstraints(
    private val isShowCancelButton: Boolean,
    private val topTitleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.height = Dimension.value(48.dp)
        // The width share depends on whether the cancel button is shown. In a 400px-wide parent
        // this gives 120px with the button and 248px without it.
        scope.width = Dimension.percent(
            if (isShowCancelButton) 0.3f else 0.62f
        )

        scope.top.linkTo(topTitleRef.bottom, margin = 8.dp)
        // There is no end constraint, so the element starts at the title's left edge and extends
        // right by its percentage width.
        scope.start.linkTo(topTitleRef.start)
    }
}

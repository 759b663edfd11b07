/*
 * Applies the same full-width, content-height constraints as FillParentConstraints, as a separate
 * object.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Растягивание по ширине родителя с привязкой ко всем его краям
internal object FillParentConstraintsAlt : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Spans the full parent width, the same as FillParentConstraints.
        scope.width = Dimension.matchParent
        // With both vertical edges linked and a wrap-content height, the element is centred
        // vertically when it is shorter than the parent.
        scope.height = Dimension.wrapContent
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

/*
 * Makes an element span the full parent width with its own content height.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Растягивание по ширине родителя с привязкой ко всем его краям
internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.matchParent
        // With height set to wrap content and both top and bottom linked, a shorter element sits
        // vertically centred in the parent.
        scope.height = Dimension.wrapContent
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

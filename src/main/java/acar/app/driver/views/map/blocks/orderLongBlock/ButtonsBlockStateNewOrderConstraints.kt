/*
 * Defines the constraint block for the single button row: it fills the parent's width and has a
 * fixed 50 dp height.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Этот блок кода описывает, как элементы должны быть
 * расположены внутри ConstraintLayout.
 * */

internal object ButtonsBlockStateNewOrderConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.matchParent
        constrainScope.height = Dimension.value(50.dp)
        // Linking both top and bottom to the parent with zero margin and a fixed height centers
        // the row vertically.
        constrainScope.top.linkTo(
            anchor = constrainScope.parent.top,
            margin = 0.dp
        )
        constrainScope.bottom.linkTo(
            anchor = constrainScope.parent.bottom,
            margin = 0.dp
        )
    }
}

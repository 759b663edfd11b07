/*
 * Constraint block that fixes an element at 12dp by 12dp and pins it 10dp inside the parent's
 * top-end corner, without reference to any sibling.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstraintsEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainBlock: ConstrainScope) {
        with (constrainBlock) {
            end.linkTo(parent.end, 10.dp)
            top.linkTo(parent.top, 10.dp)
            width = Dimension.value(12.dp)
            height = Dimension.value(12.dp)
        }
    }
}

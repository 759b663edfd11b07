/*
 * Places an element 8dp after nRef's end, filling its width and wrapping its height.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintsEndOfRef(
    private val nRef: ConstrainedLayoutReference
)
    : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with (constrainScope) {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            start.linkTo(nRef.end, margin = 8.dp)
            // Linking both top and bottom to nRef centres the element on it vertically: if nRef
            // spans 40 to 80, an element 20 tall sits at 50 to 70.
            top.linkTo(nRef.top)
            bottom.linkTo(nRef.bottom)
        }
    }
}

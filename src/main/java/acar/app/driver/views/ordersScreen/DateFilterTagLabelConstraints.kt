/*
 * Constrains a date filter tag's label inside a ConstraintLayout: it sits 16 dp from the parent
 * start and 8 dp from the top and bottom, and its end depends on whether the tag is selected.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints for the label of a date filter tag; when selected it ends before the close icon.
 */
internal class DateFilterTagLabelConstraints(
    private val selected: Boolean,
    private val closeRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start, margin = 16.dp)
        // When selected, the label ends 8 dp before the close icon so its text stops short of the
        // icon; otherwise it reaches to 16 dp from the parent end.
        if (selected) {
            end.linkTo(closeRef.start, margin = 8.dp)
        } else {
            end.linkTo(parent.end, margin = 16.dp)
        }
        top.linkTo(parent.top, margin = 8.dp)
        bottom.linkTo(parent.bottom, margin = 8.dp)
    }
}

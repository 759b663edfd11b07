/*
 * Pins a date filter tag's close icon 8 dp from the parent's end and centers it vertically,
 * because top and bottom link to the parent with no margin.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints for the close icon of a date filter tag.
 */
internal object DateFilterTagCloseConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        end.linkTo(parent.end, margin = 8.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}

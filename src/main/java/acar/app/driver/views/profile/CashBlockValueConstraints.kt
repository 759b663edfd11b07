/*
 * Constrains the cash value below the title reference at its intrinsic size, centered horizontally
 * in the parent.
 */
package acar.app.driver.views.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CashBlockValueConstraints(
    private val cashRatingTitleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            width = Dimension.wrapContent
            height = Dimension.wrapContent

            // The 12 dp margin keeps a fixed gap, so a title ending at 20 dp puts the value's top
            // at 32 dp.
            top.linkTo(cashRatingTitleRef.bottom, 12.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Linking the bottom to the parent lets the value decide the block's lower edge when
            // the parent wraps its content.
            bottom.linkTo(parent.bottom)
        }
    }
}

/*
 * Constrains the cash block title to its intrinsic size, pinned to the parent's top and centered
 * horizontally between its start and end.
 */
package acar.app.driver.views.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CashBlockTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            width = Dimension.wrapContent
            height = Dimension.wrapContent

            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

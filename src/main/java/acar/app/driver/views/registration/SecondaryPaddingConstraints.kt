/*
 * Constraint builder for the step's title: it sets the top secondaryPadding below the parent's top
 * and the start a fixed 16dp from the parent's start.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class SecondaryPaddingConstraints(
    private val secondaryPadding: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        val target = it.parent.top
        it.top.linkTo(target, margin = secondaryPadding)
        val target2 = it.parent.start
        it.start.linkTo(target2, margin = Dp(16f))
    }
}

/*
 * Sets only the top edge of a composable, below the check reference with the caller's padding, and
 * applies no horizontal or size constraints.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CheckConstraints(
    private val checkRef: ConstrainedLayoutReference,
    private val secondaryPadding: Dp
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(checkRef.bottom, secondaryPadding)
    }
}

/*
 * Stretches a 64 dp high composable across the parent with 16 dp side links and places it below
 * the input phone reference.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PhoneInputConstraints(
    private val inputPhoneRef: ConstrainedLayoutReference,
    private val secondaryPadding: Dp,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.matchParent
        scope.height = Dimension.value(64.dp)

        scope.start.linkTo(scope.parent.start, 16.dp)
        scope.end.linkTo(scope.parent.end, 16.dp)
        // secondaryPadding is the only spacing not fixed here, so each caller sets the gap below
        // inputPhoneRef.
        scope.top.linkTo(inputPhoneRef.bottom, secondaryPadding)
    }
}

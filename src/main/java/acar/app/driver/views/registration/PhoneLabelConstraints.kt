/*
 * Pins a composable's top directly under the phone reference with no margin, and sets no
 * horizontal constraint.
 */
package acar.app.driver.views.registration

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PhoneLabelConstraints(
    private val phoneRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(phoneRef.bottom)
    }
}

/*
 * Places a composable 32 dp below the title reference and 16 dp in from the parent's start edge,
 * for use as a ConstraintLayout constrain block.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleConstraints(private val titleRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.bottom, 32.dp)
        scope.start.linkTo(scope.parent.start, 16.dp)
    }
}

/*
 * Constraint block that centres a reference horizontally in its parent and pins its bottom 24 dp
 * above the parent's bottom.
 */
package acar.app.driver.views.profile.setup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SetupConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin = (24.dp))
        }
    }
}

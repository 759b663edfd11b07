/*
 * Constraint lambda that spans a widget across its parent with 20 dp side margins and anchors it
 * 24 dp above the parent's bottom.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object Step5ImageRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, 20.dp)
            end.linkTo(parent.end, 20.dp)
            bottom.linkTo(parent.bottom, 24.dp)
        }
    }
}

/*
 * Pins a composable 20 dp in from its parent's start and top edges, as a reusable constrainAs
 * block.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainStartAndTop : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 20.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 20.dp)
    }
}

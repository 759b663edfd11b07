/*
 * Places a composable 20 dp from the parent's start and 16 dp under the given reference. Its
 * bottom also links 20 dp above the parent's bottom, so two links bound it vertically.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainText1(
    private val text1Ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 20.dp)
        constrainAs.top.linkTo(text1Ref.bottom, margin = 16.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 20.dp)
    }
}

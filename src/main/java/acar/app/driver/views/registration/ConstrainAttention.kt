/*
 * Makes an element as wide as the parent and as tall as its content, with its top 20 dp below the
 * given reference. No start or end links are set here.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAttention(
    private val attentionRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.wrapContent
        constrainAs.top.linkTo(attentionRef.bottom, margin = 20.dp)
    }
}

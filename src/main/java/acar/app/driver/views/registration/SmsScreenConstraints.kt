/*
 * Constraint block that stretches an element across the whole parent width with no side margins
 * and places it 40.dp below the referenced element.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SmsScreenConstraints(private val smsScreenRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // fillToConstraints makes the width equal the span between the start and end links
            // below, which here is the full parent width.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            top.linkTo(anchor = smsScreenRef.bottom, margin = 40.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

/*
 * Constraint block that puts an element 10.dp after the end edge of the referenced element and
 * aligns it vertically with that element.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RepeatConstraints(private val repeatRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            start.linkTo(anchor = repeatRef.end, margin = 10.dp)
            // Tying top and bottom to the same element centers this element on it vertically,
            // whether it is taller or shorter.
            top.linkTo(repeatRef.top)
            bottom.linkTo(repeatRef.bottom)
        }
    }
}

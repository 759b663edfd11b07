/*
 * Constraint block that places an element 5 dp after the end of the given text reference and
 * centres it vertically between the parent's top and bottom.
 */
package acar.app.driver.views.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainedTextLinks(
    private val textRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(textRef.end, margin = 5.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}

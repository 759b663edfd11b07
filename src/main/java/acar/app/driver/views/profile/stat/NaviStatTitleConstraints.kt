/*
 * Constraint block for the title, placed between two references: its start follows the left one's
 * end and its end the right one's start. Its top and bottom both link to the left reference, which
 * centres it vertically on that arrow.
 */
package acar.app.driver.views.profile.stat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NaviStatTitleConstraints(
    private val leftRef: ConstrainedLayoutReference,
    private val rightRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(leftRef.end)
            end.linkTo(rightRef.start)
            top.linkTo(leftRef.top)
            bottom.linkTo(leftRef.bottom)
            height = Dimension.wrapContent
        }
    }
}

/*
 * Constrain blocks for step titles. TitleConstraints: a stateless singleton, wrap-content size,
 * centred between the parent's start and end, 16dp below the parent's top. TitleOffsetConstraints:
 * 32 dp below a title reference and 16 dp in from the parent's start edge. SubtitleConstraints: a
 * full-width element directly below the referenced title, inset equally from both parent edges.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top, margin = 16.dp)
    }
}

class TitleOffsetConstraints(private val titleRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.bottom, 32.dp)
        scope.start.linkTo(scope.parent.start, 16.dp)
    }
}

internal class SubtitleConstraints(private val titleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            // The 14.dp gap is measured from the bottom edge of titleRef, so this element always
            // follows it vertically.
            top.linkTo(anchor = titleRef.bottom, margin = 14.dp)
            start.linkTo(anchor = parent.start, margin = 34f.dp)
            end.linkTo(anchor = parent.end, margin = 34f.dp)
        }
    }
}

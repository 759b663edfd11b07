/*
 * Anchors a full-width, wrap-content element to the bottom of the parent, with 20 dp margins on
 * its bottom, start and end edges.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FooterConstraints : Function1<ConstrainScope, Unit> {

  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = parent
      width = Dimension.matchParent
      height = Dimension.wrapContent
      bottom.linkTo(parent.bottom, 20.dp, 0.dp)
      start.linkTo(parent.start, 20.dp, 0.dp)
      end.linkTo(parent.end, 20.dp, 0.dp)
    }
  }
}

/*
 * Positions a wrap-content element centered horizontally between the parent's start and end edges,
 * 20 dp below the parent's top, as a reusable block for ConstraintLayout.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object HeaderConstraints : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = parent
      width = Dimension.wrapContent
      height = Dimension.wrapContent
      start.linkTo(parent.start, 0.dp, 0.dp)
      end.linkTo(parent.end, 0.dp, 0.dp)
      top.linkTo(parent.top, 20.dp, 0.dp)
    }
  }
}

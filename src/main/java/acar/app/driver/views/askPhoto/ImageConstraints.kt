/*
 * Places a wrap-content element centered horizontally in the parent and 10 dp below the bottom of
 * the referenced element.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ImageConstraints(private val imageRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = parent
      width = Dimension.wrapContent
      height = Dimension.wrapContent
      start.linkTo(parent.start, 0.dp, 0.dp)
      end.linkTo(parent.end, 0.dp, 0.dp)
      // The 10 dp gap here is tighter than the 20 dp gap used by the header and message blocks.
      top.linkTo(imageRef.bottom, 10.dp, 0.dp)
    }
  }
}

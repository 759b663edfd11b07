/*
 * Places a wrap-content element centered horizontally in the parent and 20 dp below the bottom of
 * the referenced element, so elements stack one under another.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MessageConstraints(private val messageRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = parent
      width = Dimension.wrapContent
      height = Dimension.wrapContent
      start.linkTo(parent.start, 0.dp, 0.dp)
      end.linkTo(parent.end, 0.dp, 0.dp)
      // Only messageRef sets the vertical position, and no bottom link is made, so the height
      // comes from the content alone.
      top.linkTo(messageRef.bottom, 20.dp, 0.dp)
    }
  }
}

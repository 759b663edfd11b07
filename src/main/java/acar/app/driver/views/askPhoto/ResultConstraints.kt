/*
 * Lays out a 200 dp tall element 10 dp below the referenced element, with its width stretched
 * between 24 dp insets from the parent's start and end.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ResultConstraints(private val resultRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = parent
      // The width comes from the start and end links. For example, a 400 dp wide parent yields 400
      // − 48 = 352 dp.
      width = Dimension.fillToConstraints
      height = Dimension.value(200.dp)
      top.linkTo(resultRef.bottom, 10.dp)
      start.linkTo(parent.start, 24.dp, 0.dp)
      end.linkTo(parent.end, 24.dp, 0.dp)
    }
  }
}

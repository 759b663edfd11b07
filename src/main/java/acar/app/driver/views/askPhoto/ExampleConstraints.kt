/*
 * Lays out a 200 dp tall element whose width stretches between 24 dp insets from both parent
 * edges. It sits directly under the referenced element, with no gap.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ExampleConstraints(private val exampleRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      val parent = parent
      // fillToConstraints takes its width from the start and end links below. For example, a 360
      // dp wide parent gives 360 − 24 − 24 = 312 dp.
      width = Dimension.fillToConstraints
      height = Dimension.value(200.dp)
      top.linkTo(exampleRef.bottom, 0.dp)
      start.linkTo(parent.start, 24.dp, 0.dp)
      end.linkTo(parent.end, 24.dp, 0.dp)
    }
  }
}

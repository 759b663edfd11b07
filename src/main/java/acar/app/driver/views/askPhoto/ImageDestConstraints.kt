/*
 * Pins an element to the top-end corner of the referenced element, 8 dp in from its top and end
 * edges. Size and other edges are left unset.
 */
package acar.app.driver.views.askPhoto

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImageDestConstraints(private val imageDestRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

  override fun invoke(constrainScope: ConstrainScope) {
    with(constrainScope) {
      top.linkTo(imageDestRef.top, 8.dp, 0.dp)
      end.linkTo(imageDestRef.end, 8.dp, 0.dp)
    }
  }
}

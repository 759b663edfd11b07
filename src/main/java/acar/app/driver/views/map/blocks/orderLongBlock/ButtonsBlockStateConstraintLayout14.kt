/*
 * Publishes the given Measurer as the design info provider on a semantics receiver, so whatever
 * reads the semantics tree can query its measurements.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ButtonsBlockStateConstraintLayout14(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
      receiver.designInfoProvider = measurer
  }
}

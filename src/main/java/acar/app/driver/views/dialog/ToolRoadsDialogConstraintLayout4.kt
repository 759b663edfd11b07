/*
 * Sets the given measurer as the semantics receiver's design-info provider, which exposes
 * ConstraintLayout design information through the semantics tree.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ToolRoadsDialogConstraintLayout4(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = measurer
  }
}

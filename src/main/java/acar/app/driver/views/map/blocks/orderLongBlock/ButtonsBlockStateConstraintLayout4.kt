/*
 * Sets the Measurer as the semantics design info provider, which exposes this constraint layout's
 * measurement data to whatever inspects the semantics tree.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ButtonsBlockStateConstraintLayout4(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}

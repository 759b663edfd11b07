/*
 * Semantics block that sets the given Measurer as the designInfoProvider, so semantics consumers
 * can query constraint layout design information from it.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ItemOrderShortDesignInfo(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}

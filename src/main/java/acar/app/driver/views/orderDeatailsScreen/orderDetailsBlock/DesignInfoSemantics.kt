/*
 * Provides a semantics block that exposes the Measurer as the node's designInfoProvider, so
 * tooling can query constraint layout design information through the semantics tree.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class DesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets the measurer as DesignInfoProvider on the semantics receiver
     */
    @Suppress("RestrictedApi")
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}

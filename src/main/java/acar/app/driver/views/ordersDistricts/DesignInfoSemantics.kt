/*
 * Semantics block, usable wherever a (SemanticsPropertyReceiver) -> Unit is expected, that
 * registers the shared Measurer as the receiver's design info provider and sets nothing else.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Sets the measurer as the design info provider of the semantics.
 *
 * @param measurer measurer used for the measuring
 */
internal class DesignInfoSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}

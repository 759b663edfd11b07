/*
 * Registers the Measurer as the design info provider on the semantics node this block is applied
 * to, so tools that read semantics can query the Measurer for layout design information.
 */
package acar.app.driver.views.profile.stat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ProfileStatDesignInfo(measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    private val measurer = measurer

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }

}

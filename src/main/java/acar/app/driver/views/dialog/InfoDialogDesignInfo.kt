/*
 * Called as a semantics block, it stores the measurer as the node's design info provider, which
 * lets ConstraintLayout tooling query layout details.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the measurer as the ConstraintLayout design info provider for layout tooling.
 */
private class InfoDialogDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}

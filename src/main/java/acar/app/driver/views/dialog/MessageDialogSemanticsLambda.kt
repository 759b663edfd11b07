/*
 * Returns a semantics block that sets the receiving Measurer as the ConstraintLayout design-info
 * provider.
 */
package acar.app.driver.views.dialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal fun Measurer.MessageDialogSemanticsLambda(): (SemanticsPropertyReceiver) -> Unit {
    val measurer = this
    return { it.designInfoProvider = measurer }
}

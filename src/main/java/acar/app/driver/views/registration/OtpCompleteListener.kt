/*
 * Runs on every code change and resets the button state each time, so shortening the code below
 * four characters disables continue again.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

// Enables "continue" and hides the keyboard once the full 4-digit code is entered.
internal class OtpCompleteListener(
    private val isContinueEnabled: MutableState<Boolean>,
    private val keyboardController: SoftwareKeyboardController?
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Only the length is checked; the characters are not tested to be digits.
        isContinueEnabled.value = it.length == 4
        if (it.length == 4) {
            // If there is no keyboard controller, the hide step is skipped.
            keyboardController?.hide()
        }
    }
}

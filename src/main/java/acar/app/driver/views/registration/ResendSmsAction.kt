/*
 * Click action that asks for a new SMS for the stored profile phone number. It does nothing while
 * sendAgain is false.
 */
package acar.app.driver.views.registration

import acar.app.driver.utils.PrefHelper
import androidx.compose.runtime.MutableState

internal class ResendSmsAction(
    private val sendAgain: MutableState<Boolean>,
    private val viewModel: RegistrationViewModel?,
    private val onSuccess: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (sendAgain.value) {
            // A null view model also makes the call do nothing, and onSuccess is passed through
            // unchanged.
            viewModel?.sendSms(PrefHelper.Profile.phoneNumber, onSuccess)
        }
    }
}

/*
 * Calls the view model's sendSms with the phone text read when clicked, forwarding onSuccess; a
 * null view model makes it a no-op.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState

class SendSmsAction(
    private val viewModel: RegistrationViewModel?,
    private val phoneText: MutableState<String>,
    private val onSuccess: (Int) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        viewModel?.sendSms(phoneText.value, onSuccess)
    }
}

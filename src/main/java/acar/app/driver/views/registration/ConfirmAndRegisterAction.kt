/*
 * Click action that chains two view-model calls, and registration data is requested only inside
 * the completion callback of confirmMobileNumber.
 */
package acar.app.driver.views.registration

import acar.app.driver.utils.PrefHelper
import androidx.compose.runtime.MutableState

// Confirms the SMS code, then loads registration data: on success go to step 3, otherwise finish with the message.
internal class ConfirmAndRegisterAction(
    private val viewModel: RegistrationViewModel?,
    private val confirmCode: MutableState<String>,
    private val onNext: (RegistrationScreenState) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The code is read from confirmCode at click time and the phone from PrefHelper.Register,
        // while the resend action uses PrefHelper.Profile. A null view model skips the whole
        // chain.
        viewModel?.confirmMobileNumber(
            phoneNumber = PrefHelper.Register.phoneRegistration,
            code = confirmCode.value
        ) {
            // A null failure message is stored as an empty string before FINISH is reported.
            viewModel.getRegistrationData(
                onSuccess = {
                    onNext(RegistrationScreenState.STEP_3)
                },
                onFinish = {
                    viewModel.messageText.value = it ?: ""
                    onNext(RegistrationScreenState.FINISH)
                }
            )
        }
    }
}

/*
 * Filters each phone-field edit to digits, stores the result in the shared state, then saves that
 * stored value to both profile and registration preferences.
 */
package acar.app.driver.views.registration

import acar.app.driver.utils.PrefHelper
import androidx.compose.runtime.MutableState

class PhoneInputFilter(
    private val phoneText: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(input: String) {
        // Keeps digits only, at most 10 of them
        val phoneNumber = input.filter {
            it.isDigit()
        }

        if (phoneNumber.length < 11) {
            phoneText.value = phoneNumber
        } else {
            // For example, the 11 digits 55512345678 keep only 5551234567.
            phoneText.value = phoneNumber.substring(0, 10)
        }

        PrefHelper.Profile.phoneNumber = phoneText.value
        PrefHelper.Register.phoneRegistration = phoneText.value
    }
}

/*
 * Records a license checkbox toggle in shared UI state, then saves that value as both the step-one
 * check flag and the profile's license acceptance.
 */
package acar.app.driver.views.registration

import acar.app.driver.utils.PrefHelper
import androidx.compose.runtime.MutableState

class AcceptLicenseChanged(
    private val isChecked: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(input: Boolean) {
        isChecked.value = input
        PrefHelper.Register.step1Checked = isChecked.value
        PrefHelper.Profile.acceptLicense = isChecked.value
    }
}

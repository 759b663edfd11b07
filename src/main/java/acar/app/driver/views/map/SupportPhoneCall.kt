/*
 * Click action that writes the support phone number into CurrentOrder.isCallByThePhone; storing
 * the number is all it does.
 */
package acar.app.driver.views.map

import acar.app.driver.model.CurrentOrder

internal class SupportPhoneCall(private val supportPhone: String) : () -> Unit {
    override operator fun invoke() {
        CurrentOrder.isCallByThePhone.value = supportPhone
    }
}

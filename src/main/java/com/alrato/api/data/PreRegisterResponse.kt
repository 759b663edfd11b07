/*
 * Reads the phone confirmation text from a pre-registration reply, and gives an empty string when
 * the server leaves it out.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

data class PreRegisterResponse(@SerializedName("phone_confirmation_text")
                               private val _phoneConfirmationText: String?) {

    val phoneConfirmationText: String
        get() = _phoneConfirmationText ?: ""
}

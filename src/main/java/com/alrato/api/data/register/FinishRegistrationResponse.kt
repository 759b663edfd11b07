/*
 * Carries one JSON text field, which reads as an empty string when it is absent or null.
 */
package com.alrato.api.data.register

import com.google.gson.annotations.SerializedName

data class FinishRegistrationResponse(
    @SerializedName("text")
    private val _text: String?,
) {

    val text: String get() = _text ?: ""

}

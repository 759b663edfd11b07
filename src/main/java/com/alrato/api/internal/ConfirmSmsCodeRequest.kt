/*
 * Request body carrying an SMS code and an optional phone, which defaults to null.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class ConfirmSmsCodeRequest(
    @SerializedName(value = "code")
    val code: String,
    @SerializedName(value = "phone")
    val phone: String? = null
)

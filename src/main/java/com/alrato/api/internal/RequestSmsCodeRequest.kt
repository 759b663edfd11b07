/*
 * Gson request body for an SMS code; the Kotlin field serverTime goes out as "timestamp", and
 * phone defaults to null.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class RequestSmsCodeRequest(
    @SerializedName("id") val id: String,
    @SerializedName("timestamp") val serverTime: Long,
    @SerializedName("sign") val sign: String,
    @SerializedName("type") val type: String = "D",
    @SerializedName("country_code") val countryCode: Int = 7,
    @SerializedName("phone") val phone: String? = null,
)

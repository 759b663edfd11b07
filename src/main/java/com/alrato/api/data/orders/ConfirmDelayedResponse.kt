/*
 * Wraps one Gson-parsed integer whose getter returns zero when the JSON value is missing or null.
 */
package com.alrato.api.data.orders

import com.google.gson.annotations.SerializedName

data class ConfirmDelayedResponse(
    @SerializedName("arrival_time_min")
    private val _arrivalTimeMin: Int?,
) {
    val arrivalTimeMin: Int
        get() = _arrivalTimeMin ?: 0
}

/*
 * Chart point read by Gson; getters turn a missing text into an empty string and a missing value
 * into 0.0.
 */
package com.alrato.api.data.stats

import com.google.gson.annotations.SerializedName

data class ChartStat(
    @SerializedName("text")
    private val _text: String?,
    @SerializedName("value")
    private val _value: Double?
) {
    val text: String
        get() = _text ?: ""
    val value: Double
        get() = _value ?: 0.0
}

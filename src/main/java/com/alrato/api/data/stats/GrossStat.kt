/*
 * Gross title and value pair read by Gson; getters give an empty string for any absent or null
 * field.
 */
package com.alrato.api.data.stats

import com.google.gson.annotations.SerializedName

data class GrossStat(
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("value")
    private val _value: String?
) {
    val title: String
        get() = _title ?: ""
    val value: String
        get() = _value ?: ""
}

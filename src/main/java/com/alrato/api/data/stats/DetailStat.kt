/*
 * Detail row read by Gson from the title, subtitle and value keys; each getter gives an empty
 * string when its field is absent or null.
 */
package com.alrato.api.data.stats

import com.google.gson.annotations.SerializedName

data class DetailStat(
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("subtitle")
    private val _subTitle: String?,
    @SerializedName("value")
    private val _value: String?
) {
    val subTitle: String
        get() = _subTitle ?: ""
    val title: String
        get() = _title ?: ""
    val value: String
        get() = _value ?: ""
}

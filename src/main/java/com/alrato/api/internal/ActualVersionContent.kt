/*
 * Gson-parsed os and version pair whose getters turn a missing field into an empty string.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class ActualVersionContent(
    @SerializedName("os")
    private val _os: String?,
    @SerializedName("version")
    private val _version: String?
) {
    val os: String
        get() = _os ?: ""

    val version: String
        get() = _version ?: ""
}

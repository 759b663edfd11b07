/*
 * Gson-parsed server time reply; a missing or null server_time reads as 0.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class ServerTimeResponse(
    @SerializedName("server_time") private val _serverTime: Long?,
) {
    val serverTime: Long get() = _serverTime ?: 0L
}

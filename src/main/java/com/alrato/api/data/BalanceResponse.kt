/*
 * Wraps the balance string from JSON, reporting a missing value as empty.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
    @SerializedName("balance")
    private val _balance: String?
) {
    val balance get() = _balance ?: ""
}

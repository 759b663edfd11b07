/*
 * Reads a profit amount from JSON, and reports 0.0 when the field is missing or null.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

data class ProfitResponse(@SerializedName("profit")
                          private val _profit: Double?) {

    val profit: Double
        get() = _profit ?: 0.0
}

/*
 * Wraps one name from JSON, which reads as empty when absent.
 */
package com.alrato.api.data.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderTaximeter(@SerializedName("name") private val _name: String?) {
    val name: String get() = _name.orEmpty()
}

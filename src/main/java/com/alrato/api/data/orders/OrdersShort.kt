/*
 * Holds one page of order summaries from JSON. A missing list reads as empty, and a missing page
 * flag reads as no further page.
 */
package com.alrato.api.data.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrdersShort(
    @SerializedName("orders")
    private val _orders: List<OrderShort>?,
    @SerializedName("has_next_page")
    private val _hasNextPage: Boolean?,
) {
    val orders: List<OrderShort> get() = _orders.orEmpty()
    val hasNextPage: Boolean get() = _hasNextPage ?: false
}

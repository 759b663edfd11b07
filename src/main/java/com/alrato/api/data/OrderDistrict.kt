/*
 * Holds order counts for one district parsed from JSON, where each missing field reads as 0, or as
 * an empty name.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

data class OrderDistrict(
        @SerializedName("id")
        private val _id: Int?,
        @SerializedName("name")
        private val _name: String?,
        @SerializedName("total_orders")
        private val _totalOrders: Int?,
        @SerializedName("viewed_orders")
        private val _viewedOrders: Int?,
        @SerializedName("not_viewed_orders")
        private val _notViewedOrders: Int?) {

    val id: Int
        get() = _id ?: 0

    val name: String
        get() = _name ?: ""

    /**
     * The three counts are used as sent; nothing here checks that viewed plus not viewed equals
     * the total.
     */
    val totalOrders: Int
        get() = _totalOrders ?: 0

    val viewedOrders: Int
        get() = _viewedOrders ?: 0

    val notViewedOrders: Int
        get() = _notViewedOrders ?: 0
}

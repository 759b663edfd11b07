/*
 * Holds one report of a driver's order counts, distance, time and earnings as parsed from JSON.
 * Each private constructor property takes its value from the JSON key named in its annotation and
 * may be null. The public getter with the matching name returns that value, or 0 or 0f when it is
 * null.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

/**
 * Renaming a Kotlin property leaves parsing unchanged, because the annotation fixes the JSON key.
 * Data-class equals and copy compare the raw nullable values, so a null field and a 0 field differ
 * even though their getters agree.
 */
data class ReportResponse(
        @SerializedName("offered")
        private val _offeredOrdersCount: Int?,
        @SerializedName("count")
        private val _completedOrdersCount: Int?,
        @SerializedName("km")
        private val _totalDistanceKm: Float?,
        @SerializedName("runtime")
        private val _totalTimeInMinutes: Float?,
        @SerializedName("price")
        private val _totalPrice: Float?,

        @SerializedName("cash_amount")
        private val _earnedByCash: Float?,
        @SerializedName("account_amount")
        private val _earnedByCashlessPayments: Float?,
        @SerializedName("private_amount")
        private val _earnedByStreetOrders: Float?,
        @SerializedName("friends_amount")
        private val _earnedFromFriends: Float?,
        @SerializedName("total_amount")
        private val _totalEarned: Float?,

        @SerializedName("rush")
        private val _rushOrdersCount: Int?,
        @SerializedName("simple")
        private val _simpleOrdersCount: Int?,
        @SerializedName("skipped")
        private val _skippedOrdersCount: Int?,

        @SerializedName("complete_percent")
        private val _completePercent: Int?
) {
    /**
     * Each getter is recomputed on every read and has no backing field. A missing or null
     * "offered" key reads as 0, the same as an explicit 0, so callers cannot tell the two apart.
     */
    val offeredOrdersCount: Int
    get() = _offeredOrdersCount ?: 0

    val completedOrdersCount: Int
    get() = _completedOrdersCount ?: 0

    val totalDistanceKm: Float
    get() = _totalDistanceKm ?: 0f

    val totalTimeInMinutes: Float
    get() = _totalTimeInMinutes ?: 0f

    val totalPrice: Float
        get() = _totalPrice ?: 0f

    val earnedByCash: Float
        get() = _earnedByCash ?: 0f

    val earnedByCashlessPayments: Float
        get() = _earnedByCashlessPayments ?: 0f

    val earnedByStreetOrders: Float
        get() = _earnedByStreetOrders ?: 0f

    val earnedFromFriends: Float
        get() = _earnedFromFriends ?: 0f

    val totalEarned: Float
        get() = _totalEarned ?: 0f

    val rushOrdersCount: Int
    get() = _rushOrdersCount ?: 0

    val simpleOrdersCount: Int
        get() = _simpleOrdersCount ?: 0

    val skippedOrdersCount: Int
        get() = _skippedOrdersCount ?: 0

    /**
     * Returns the value as sent, with no check against 0 to 100 and no derivation from the order
     * counts.
     */
    val completePercent: Int
        get() = _completePercent ?: 0
}

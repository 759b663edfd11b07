/*
 * Gson turns a report into one value holding order counts, distance, runtime and earnings split by
 * payment source. Short JSON keys map onto longer property names, so the JSON key count fills
 * completedOrdersCount and km fills totalDistanceKm.
 */
package acar.app.network.models.newModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can then
 * start from these zero values and overwrite only the keys present in the JSON.
 */
data class ReportResponse(
    @SerializedName(value = "offered")
    val offeredOrdersCount: Int = 0,
    @SerializedName(value = "count")
    val completedOrdersCount: Int = 0,
    @SerializedName(value = "km")
    val totalDistanceKm: Float = 0F,
    @SerializedName(value = "runtime")
    val totalTimeInMinutes: Float = 0F,
    @SerializedName(value = "price")
    val totalPrice: Float = 0F,
    @SerializedName(value = "cash_amount")
    val earnedByCash: Float = 0F,
    @SerializedName(value = "account_amount")
    val earnedByCashlessPayments: Float = 0F,
    @SerializedName(value = "private_amount")
    val earnedByStreetOrders: Float = 0F,
    @SerializedName(value = "friends_amount")
    val earnedFromFriends: Float = 0F,
    @SerializedName(value = "total_amount")
    val totalEarned: Float = 0F,
    @SerializedName(value = "rush")
    val rushOrdersCount: Int = 0,
    @SerializedName(value = "simple")
    val simpleOrdersCount: Int = 0,
    @SerializedName(value = "skipped")
    val skippedOrdersCount: Int = 0,
    @SerializedName(value = "complete_percent")
    val completePercent: Int = 0
)

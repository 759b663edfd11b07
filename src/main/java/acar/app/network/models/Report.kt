/*
 * Holds one report of order counts, distance, time and earnings that Gson fills from a JSON
 * object, mapping each snake-case key to a property through SerializedName.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a key missing
 * from the JSON keeps its zero default.
 */
data class Report(

    @SerializedName("offered")
    val offeredOrdersCount: Int = 0,

    @SerializedName("count")
    val completedOrdersCount: Int = 0,

    @SerializedName("km")
    val totalDistanceKm: Float = 0F,

    @SerializedName("runtime")
    val totalTimeInMinutes: Float = 0F,

    @SerializedName("price")
    val totalPrice: Float = 0F,

    @SerializedName("cash_amount")
    val earnedByCash: Float = 0F,

    @SerializedName("account_amount")
    val earnedByCashlessPayments: Float = 0F,

    @SerializedName("private_amount")
    val earnedByStreetOrders: Float = 0F,

    @SerializedName("friends_amount")
    val earnedFromFriends: Float = 0F,

    @SerializedName("total_amount")
    val totalEarned: Float = 0F,

    @SerializedName("rush")
    val rushOrdersCount: Int = 0,

    @SerializedName("simple")
    val simpleOrdersCount: Int = 0,

    @SerializedName("skipped")
    val skippedOrdersCount: Int = 0,

    @SerializedName("complete_percent")
    val completePercent: Int = 0,
)

/*
 * Order id with an optional arrival time and cancel code, which Gson maps to snake_case keys.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class OrderIdAccept(
    @SerializedName(value = "order_id")
    val orderId: Long,
    @SerializedName(value = "arrival_time_min")
    val arrivalTimeMin: Int?,
    @SerializedName(value = "cancel_code")
    val cancelCode: Int?
)

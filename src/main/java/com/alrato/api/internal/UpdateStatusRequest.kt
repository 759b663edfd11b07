/*
 * Gson body for an order status update: the order id, three Long stage values and a nullable toll
 * sum sent as tripTollSum.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class UpdateStatusRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("wait_client") val waitClientAt: Long,
    @SerializedName("client_in_car") val clientInCarAt: Long,
    @SerializedName("complete") val completeAt: Long,
    @SerializedName("tripTollSum") val tripTollSum: Int?,
)

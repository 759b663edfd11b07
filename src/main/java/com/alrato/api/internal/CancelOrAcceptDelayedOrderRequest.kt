/*
 * Request body that puts an OrderIdAccept under the data key.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class CancelOrAcceptDelayedOrderRequest(
    @SerializedName(value = "data")
    val data: OrderIdAccept
) {
    /**
     * Each secondary constructor builds the OrderIdAccept itself and sets any argument it does not
     * take to null.
     */
    constructor(orderId: Long)
            : this(OrderIdAccept(orderId, null, null))

    constructor(orderId: Long, arrivalTimeMin: Int?)
            : this(OrderIdAccept(orderId, arrivalTimeMin, null))

    constructor(orderId: Long, arrivalTimeMin: Int?, cancelCode: Int?)
            : this(OrderIdAccept(orderId, arrivalTimeMin, cancelCode))
}

/*
 * Reads a sync payload from JSON into nullable private fields, keyed by the SerializedName labels.
 * Public getters turn each missing value into a default of 0, an empty list, an empty string or
 * false. The defaults are worked out again on every read and nothing is cached.
 */
package com.alrato.api.data.sync

import com.google.gson.annotations.SerializedName

data class SyncEntity (
    @SerializedName("order_status")               private val _orderStatus: Int?,
    @SerializedName("order_id")                   private val _orderId: Long?,
    @SerializedName("free_orders_count")          private val _currentOrdersCount: Int?,
    @SerializedName("free_orders_ids")            private val _currentOrdersIds: List<Long>?,
    @SerializedName("delayed_orders_ids")         private val _preOrdersIds: List<Long>?,
    @SerializedName("delayed_orders_count")       private val _preOrdersCount: Int?,
    @SerializedName("my_delayed_orders_count")    private val _myOrdersCount: Int?,
    @SerializedName("can_finish_order")           private val _canFinishOrder: Int?,
    @SerializedName("second_order_id")            private val _secondOrderId: Long?,
    @SerializedName("delayed_order_id")           private val _delayedOrderId: Long?,
    @SerializedName("delayed_order_status")       private val _delayedOrderStatus: Int?,
    @SerializedName("need_update_order")          private val _needUpdateOrder: Boolean?,
    @SerializedName("support_phone")              private val _supportPhone: String?,
    @SerializedName("cancel_order_available")     private val _isCancelOrderAvailable: Boolean?,
    @SerializedName("cancel_order_available_time_left") private val _cancelOrderAvailableTimeLeft: Int?,
    @SerializedName("ask_photo")                  val autoPhotoRequest: AutoPhotoRequestEntity?,
    @SerializedName("milliseconds")               private val _milliseconds: Long?
) {
    // A missing key and an explicit 0 both read as 0 here. For example, a payload without
    // can_finish_order gives canFinishOrder = 0.
    val canFinishOrder: Int
        get() = _canFinishOrder ?: 0

    val cancelOrderAvailableTimeLeft: Int
        get() = _cancelOrderAvailableTimeLeft ?: 0

    val currentOrdersCount: Int
        get() = _currentOrdersCount ?: 0

    val currentOrdersIds: List<Long>
        get() = _currentOrdersIds ?: listOf()

    val delayedOrderId: Long
        get() = _delayedOrderId ?: 0L

    val delayedOrderStatus: Int
        get() = _delayedOrderStatus ?: 0

    val milliseconds: Long
        get() = _milliseconds ?: 0L

    val myOrdersCount: Int
        get() = _myOrdersCount ?: 0

    // Comparing with == true turns both null and false into false.
    val needUpdateOrder: Boolean
        get() = _needUpdateOrder == true

    val orderId: Long
        get() = _orderId ?: 0L

    val orderStatus: Int
        get() = _orderStatus ?: 0

    val preOrdersCount: Int
        get() = _preOrdersCount ?: 0

    val preOrdersIds: List<Long>
        get() = _preOrdersIds ?: listOf()

    val secondOrderId: Long
        get() = _secondOrderId ?: 0L

    // orEmpty() turns a missing support_phone into "".
    val supportPhone: String
        get() = _supportPhone.orEmpty()

    val isCancelOrderAvailable: Boolean
        get() = _isCancelOrderAvailable == true
}

/*
 * Holds one sync payload that Gson fills by matching each JSON key to the name in the field's
 * SerializedName annotation: current, second and delayed order ids and statuses, free and delayed
 * order counts and id lists, finish and cancel flags, a support phone, an optional photo request
 * and a milliseconds value.
 */
package acar.app.network.models.newModel

import acar.app.network.response.registration.AutoPhotoRequestEntity

import com.google.gson.annotations.SerializedName

/**
 * Because the two id lists have no defaults, there is no no-arg constructor, so Gson skips the
 * constructor and a missing key leaves its field 0, false or null, not the default shown.
 */
data class SyncEntity(
    @field:SerializedName("order_status")
    var orderStatus: Int = 0,
    @field:SerializedName("order_id")
    var orderId: Long = 0,
    @SerializedName("free_orders_count")
    var currentOrdersCount: Int = 0,
    @SerializedName("free_orders_ids")
    var currentOrdersIds: List<Long>,
    @SerializedName("delayed_orders_ids")
    var preOrdersIds: List<Long>,
    @SerializedName("delayed_orders_count")
    var preOrdersCount: Int = 0,
    @SerializedName("my_delayed_orders_count")
    var myOrdersCount: Int = 0,
    @SerializedName("can_finish_order")
    var canFinishOrder: Int = 0,
    @SerializedName("second_order_id")
    var secondOrderId: Long = 0,
    @SerializedName("delayed_order_id")
    val delayedOrderId: Long = 0,
    @SerializedName("delayed_order_status")
    val delayedOrderStatus: Int = 0,
    @SerializedName("need_update_order")
    val needUpdateOrder: Boolean = false,
    @SerializedName("support_phone")
    val supportPhone: String? = "",
    @SerializedName("cancel_order_available")
    val isCancelOrderAvailable: Boolean = false,
    @SerializedName("cancel_order_available_time_left")
    val cancelOrderAvailableTimeLeft: Int = 0,
    @SerializedName("ask_photo")
    var autoPhotoRequest: AutoPhotoRequestEntity? = null,
    @SerializedName("milliseconds")
    val milliseconds: Long = 0,
)

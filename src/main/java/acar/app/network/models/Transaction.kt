/*
 * Describes one payment tied to an order, which Gson reads from JSON; amount and type take their
 * property names as keys.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("order_id")
    var orderId: Int = 0,

    @SerializedName("date_created")
    var dateCreated: Long = 0,

    var amount: Float = 0F,

    var type: Int = 0,

    @SerializedName("cash")
    val isPaidByCash: Boolean,

    @SerializedName("calculation_id")
    var paymentMethodId: Int = 0,

    @SerializedName("type_string")
    var typeString: String? = null,

)

/*
 * Holds one order's details as parsed from a JSON response, with each property bound to its
 * snake_case key through Gson's SerializedName. The distance total, multiplier and ids arrive as
 * numbers. Prices, fees, times and kilometre readings are kept as raw strings, so any arithmetic
 * on them needs parsing first.
 */
package acar.app.network.models.newModel

import acar.app.network.models.newModel.orderLong.AddressFrom
import acar.app.network.models.newModel.orderLong.AddressTo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A key missing
 * from the JSON therefore keeps its default: an empty string, zero, null for addressFrom, or an
 * empty list for addressTo.
 */
data class OrderDetail(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("class_auto")
    val classAuto: Int = 0,
    @SerializedName("address_from")
    val addressFrom: AddressFrom? = null,
    @SerializedName("time_to_start")
    val timeToStart: String? = "",
    @SerializedName("time_start")
    val timeStart: String? = "",
    @SerializedName("address_to")
    val addressTo: List<AddressTo> = arrayListOf(),
    @SerializedName("address_end")
    val addressEnd: String? = "",
    @SerializedName("actual_time_to_end")
    val actualTimeToEnd: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("time_total")
    val timeTotal: String? = "",
    @SerializedName("time_to_address")
    val timeToAddress: String? = "",
    @SerializedName("multiplier")
    val multiplier: Double? = 0.0,
    @SerializedName("price")
    val price: String? = "",
    @SerializedName("paid_waiting")
    val paidWaiting: String? = "",
    @SerializedName("fee_rate")
    val feeRate: String? = "",
    @SerializedName("fee")
    val fee: String? = "",
    @SerializedName("price_driver")
    val priceDriver: String? = "",
    @SerializedName("km_in")
    val kmIn: String? = "",
    @SerializedName("km_out")
    val kmOut: String? = "",
    @SerializedName("km_total")
    val kmTotal: Float = 0f,
    @SerializedName("calculation_id")
    val calculationId: Int = 0,
    @SerializedName("calculation")
    val calculation: String? = ""
)

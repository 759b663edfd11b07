/*
 * Gson-mapped short order record with time, price, pickup and destination addresses, car class,
 * distance, runtime, and seen and canceled flags.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * isSeen is read-only and defaults to true, unlike the other flags; addressTo starts as an empty
 * list rather than null.
 */
data class OrderShortNew(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("time_when") var timeWhen: String? = null,
    @SerializedName("time_when_string") var timeWhenString: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("address_to") var addressTo: ArrayList<String> = ArrayList(),
    @SerializedName("class_auto") var classAuto: Int = 0,
    @SerializedName("class_auto_name") var classAutoName: String? = null,
    @SerializedName("km") var km: Float = 0f,
    @SerializedName("runtime") var runtime: Int = 0,
    @SerializedName("seen") val isSeen: Boolean = true,
    @SerializedName("is_canceled") var isCanceled: Boolean = false
)

/*
 * Holds six nullable strings read from a JSON object by Gson, each field filled from the key named
 * in its @SerializedName.
 */
package acar.app.network.models.newModel.orderLong

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing key leaves an empty string, but an explicit JSON null
 * still sets the field to null.
 */
data class CompleteOrderData(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("calculation")
    var calculation: String? = "",
    @SerializedName("price")
    var price: String? = "",
    @SerializedName("driver_title")
    var driverTitle: String? = "",
    @SerializedName("driver_comment")
    var driverComment: String? = "",
    @SerializedName("button_text")
    var buttonText: String? = ""
)

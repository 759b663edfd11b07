/*
 * Describes an order's delivery point, with coordinates, arrival fields and recipient contact,
 * read from snake_case JSON keys.
 */
package acar.app.network.models.newModel.orderLong

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the object can travel in an Intent or Bundle.
 */
@Parcelize
data class AddressTo(
    var address: String? = "",
    @SerializedName("delivery_comment")
    var deliveryComment: String? = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    @SerializedName("arrived_in")
    val arrivedIn: String? = "",
    @SerializedName("arrived_at")
    val arrivedAt: String? = "",
    @SerializedName("recipient_name")
    var recipientName: String? = "",
    @SerializedName("recipient_phone")
    var recipientPhone: String? = ""
): Parcelable

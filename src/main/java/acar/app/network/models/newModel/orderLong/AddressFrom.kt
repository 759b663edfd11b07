/*
 * Describes an order's pickup point: coordinates, city, address parts, arrival times, placard text
 * and extra phone. Gson fills it from JSON, mapping snake_case keys through SerializedName.
 */
package acar.app.network.models.newModel.orderLong

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; with it, keys missing
 * from the JSON keep 0, 0.0 or "".
 */
@Parcelize
data class AddressFrom(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    @SerializedName("city_id")
    var cityId: Int = 0,
    @SerializedName("city_name")
    var cityName:String? = "",
    var address: String? = "",
    var body: String? = "",
    var building: String? = "",
    var entrance: String? = "",
    var comment: String? = "",
    @SerializedName("arrived_in")
    val arrivedIn: String? = "",
    @SerializedName("arrived_at")
    val arrivedAt: String? = "",
    @SerializedName("placard_text")
    var placardText: String? = "",
    @SerializedName("additional_phone")
    val additionalPhone: String? = ""
): Parcelable

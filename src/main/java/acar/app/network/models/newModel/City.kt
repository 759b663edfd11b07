/*
 * Holds one city record read by Gson, with each property bound to its JSON key through
 * SerializedName. Every property is nullable with a default, so code reading a City must handle
 * null, because a JSON null replaces the default.
 */
package acar.app.network.models.newModel

import com.google.gson.annotations.SerializedName

data class City(
        @SerializedName("id") var id: Int? = 0,
        @SerializedName("name")  var name: String? = null,
        @SerializedName("active")  var isTaxServiceAvailable: Boolean? = false,
        @SerializedName("latitude")  var latitude: Double? = 0.0,
        @SerializedName("longitude") var longitude: Double? = 0.0,
        @SerializedName("time_zone") var timeZone: String? = null,
        @SerializedName("time_zone_id") var timeZoneId: Double? = 0.0,
        @SerializedName("region_id") var regionId: Double? = 0.0,
        @SerializedName("country_id") var countryId: Int? = 0,
        @SerializedName("bounds") var bounds: String? = null,
        @SerializedName("partner_id") var partnerId: Double? = 0.0,
        @SerializedName("date_active") var dateActive: Map<String, String>? = null,
        @SerializedName("has_drivers") var hasDrivers: Boolean? = false) {


}

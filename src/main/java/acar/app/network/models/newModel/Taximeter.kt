/*
 * Holds one taximeter tariff parsed by Gson, filling each property from the JSON key in its
 * SerializedName annotation, so renaming a property is harmless but changing a key string breaks
 * parsing.
 */
package acar.app.network.models.newModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson then keeps
 * these defaults for keys missing from the JSON, while an explicit JSON null still sets a nullable
 * field to null.
 */
data class Taximeter(

        @SerializedName("id")
        var taximeterId: Int? = 0,

        @SerializedName("city_id")
        var cityId: Int? = 0,

        @SerializedName("driver_id")
        var driverId: Int = 0,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("landing_price")
        var landingPrice: Float? = 0f,

        @SerializedName("included_min")
        var includedMinutes: Int? = 0,

        @SerializedName("included_km")
        var includedKm: Int? = 0,

        @SerializedName("price_add_km")
        var extraKilometersPrice: Float? = 0f,

        @SerializedName("price_add_min")
        var extraMinutesPrice: Float? = 0f,

        @SerializedName("price_add_runtime_min")
        var extraRuntimeMinutesPrice: Float? = 0f,

        @SerializedName("minimal_price")
        var minimalPrice: Float? = 0f,

        @SerializedName("price_rent_hour")
        var hourRentPrice: Float? = 0f,

        @SerializedName("price_add_km_outcity")
        var extraKmOutCityPrice: Float? = 0f,

        @SerializedName("included_km_rent")
        var includedKmInRent: Float? = 0f

)

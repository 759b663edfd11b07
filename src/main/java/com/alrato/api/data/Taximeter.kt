/*
 * Holds one taximeter's tariff settings parsed from JSON: landing price, included minutes and
 * kilometres, per-unit extra prices, minimum price and rental terms. Each private nullable
 * property is filled from the JSON key in its annotation. The public getter returns that value, or
 * 0, 0f or an empty string when it is null.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

/**
 * The annotation names the JSON key, so renaming a property leaves parsing unchanged. includedKm
 * is an Int while includedKmInRent is a Float, and a key's type must match for its value to parse.
 */
data class Taximeter(
        @SerializedName("id")
        private val _taximeterId: Int?,
        @SerializedName("city_id")
        private val _cityId: Int?,
        @SerializedName("driver_id")
        private val _driverId: Int?,
        @SerializedName("name")
        private val _name: String?,
        @SerializedName("landing_price")
        private val _landingPrice: Float?,
        @SerializedName("included_min")
        private val _includedMinutes: Int?,
        @SerializedName("included_km")
        private val _includedKm: Int?,
        @SerializedName("price_add_km")
        private val _extraKilometersPrice: Float?,
        @SerializedName("price_add_min")
        private val _extraMinutesPrice: Float?,
        @SerializedName("price_add_runtime_min")
        private val _extraRuntimeMinutesPrice: Float?,
        @SerializedName("minimal_price")
        private val _minimalPrice: Float?,
        @SerializedName("price_rent_hour")
        private val _hourRentPrice: Float?,
        @SerializedName("price_add_km_outcity")
        private val _extraKmOutCityPrice: Float?,
        @SerializedName("included_km_rent")
        private val _includedKmInRent: Float?
) {
    /**
     * A missing or null "id" reads as 0, so callers see 0 for both an absent id and an explicit
     * zero.
     */
    val taximeterId: Int
    get() = _taximeterId ?: 0

    val cityId: Int
    get() = _cityId ?: 0

    val driverId: Int
    get() = _driverId ?: 0

    val name: String
        get() = _name ?: ""

    /**
     * Every price getter returns the number as sent, with no rounding or range check. A missing
     * key reads as 0f, and no fare is computed from these fields here.
     */
    val landingPrice: Float
    get() = _landingPrice ?: 0f

    val includedMinutes: Int
    get() = _includedMinutes ?: 0

    val includedKm: Int
    get() = _includedKm ?: 0

    val extraKilometersPrice: Float
    get() = _extraKilometersPrice ?: 0f

    val extraMinutesPrice: Float
    get() = _extraMinutesPrice ?: 0f

    val extraRuntimeMinutesPrice: Float
    get() = _extraRuntimeMinutesPrice ?: 0f

    val minimalPrice: Float
    get() = _minimalPrice ?: 0f

    val hourRentPrice: Float
    get() = _hourRentPrice ?: 0f

    val extraKmOutCityPrice: Float
    get() = _extraKmOutCityPrice ?: 0f

    val includedKmInRent: Float
    get() = _includedKmInRent ?: 0f
}

/*
 * Maps a city record from JSON with Gson, keeping every field nullable in private backing
 * properties. Public getters replace null with a default: 0 or 0.0 for numbers, an empty string or
 * map, and false for flags. Callers therefore never see null when a key is missing. BLANK builds
 * an instance with every field null, so all of its getters return those defaults.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

data class City(

        @SerializedName("id")
        private val _id: Int?,
        @SerializedName("name")
        private val _name: String?,
        @SerializedName("active")
        private val _isTaxServiceAvailable: Boolean?,
        @SerializedName("latitude")
        private val _latitude: Double?,
        @SerializedName("longitude")
        private val _longitude: Double?,
        @SerializedName("time_zone")
        private val _timeZone: String?,
        @SerializedName("time_zone_id")
        private val _timeZoneId: Double?,
        @SerializedName("region_id")
        private val _regionId: Double?,
        @SerializedName("country_id")
        private val _countryId: Int?,
        @SerializedName("bounds")
        private val _bounds: String?,
        @SerializedName("partner_id")
        private val _partnerId: Double?,
        @SerializedName("date_active")
        private val _dateActive: Map<String, String>?,
        @SerializedName("has_drivers")
        private val _hasDrivers: Boolean?
) {

    val id: Int
        get() = _id ?: 0

    val name: String
        get() = _name ?: ""

    /**
     * Only an explicit true from the "active" key gives true; both null and false give false.
     */
    val isTaxServiceAvailable: Boolean
        get() = _isTaxServiceAvailable == true

    val latitude: Double
        get() = _latitude ?: 0.0

    val longitude: Double
        get() = _longitude ?: 0.0

    val timeZone: String
        get() = _timeZone ?: ""

    val timeZoneId: Double
        get() = _timeZoneId ?: 0.0

    val regionId: Double
        get() = _regionId ?: 0.0

    val countryId: Int
        get() = _countryId ?: 0

    val bounds: String
        get() = _bounds ?: ""

    val partnerId: Double
        get() = _partnerId ?: 0.0

    /**
     * A missing "date_active" key yields an empty map instead of null.
     */
    val dateActive: Map<String, String>
        get() = _dateActive ?: emptyMap()

    val hasDrivers: Boolean
        get() = _hasDrivers == true


    companion object {

        /**
         * This is a getter, so each access creates a new City. Data-class equality still makes any
         * two BLANK values equal.
         */
        val BLANK: City
            get() = City(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            )
    }

}

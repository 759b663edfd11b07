/*
 * Holds an address record parsed from JSON by Gson: each key fills a nullable private field, and a
 * matching public property turns null into 0.0, 0 or an empty string, so callers never handle
 * null. BLANK gives an instance whose properties all read as those defaults.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy use the nullable underscored fields, so a null
 * field and an empty string make unequal instances even though their public properties match.
 */
data class AddressFrom(
    @SerializedName("latitude")
    private val _latitude: Double?,
    @SerializedName("longitude")
    private val _longitude: Double?,
    @SerializedName("city_id")
    private val _cityId: Int?,
    @SerializedName("city_name")
    private val _cityName: String?,
    @SerializedName("address")
    private val _address: String?,
    @SerializedName("body")
    private val _body: String?,
    @SerializedName("building")
    private val _building: String?,
    @SerializedName("entrance")
    private val _entrance: String?,
    @SerializedName("comment")
    private val _comment: String?,
    @SerializedName("arrived_in")
    private val _arrivedIn: String?,
    @SerializedName("arrived_at")
    private val _arrivedAt: String?,
    @SerializedName("placard_text")
    private val _placardText: String?,
    @SerializedName("additional_phone")
    private val _additionalPhone: String?
) {

    /**
     * A missing coordinate reads as 0.0, which cannot be told apart here from a real zero; cityId
     * likewise turns null into 0.
     */
    val latitude: Double
        get() = _latitude ?: 0.0
    val longitude: Double
        get() = _longitude ?: 0.0
    val cityId: Int
        get() = _cityId ?: 0
    val cityName: String
        get() = _cityName ?: ""
    val address: String
        get() = _address ?: ""
    val body: String
        get() = _body ?: ""
    val building: String
        get() = _building ?: ""
    val entrance: String
        get() = _entrance ?: ""
    val comment: String
        get() = _comment ?: ""
    val arrivedIn: String
        get() = _arrivedIn ?: ""
    val arrivedAt: String
        get() = _arrivedAt ?: ""
    val placardText: String
        get() = _placardText ?: ""
    val additionalPhone: String
        get() = _additionalPhone ?: ""


    companion object {
        /**
         * Since this is a getter, each access builds a new all-null instance instead of sharing
         * one object.
         */
        val BLANK: AddressFrom
            get() = AddressFrom(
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

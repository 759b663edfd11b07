/*
 * Holds an address record with recipient name and phone, parsed from JSON by Gson; each nullable
 * private field is read through a property that yields 0.0 or an empty string when the key was
 * absent or null.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

data class AddressTo(
    @SerializedName("address")
    private val _address: String?,
    @SerializedName("delivery_comment")
    private val _deliveryComment: String?,
    @SerializedName("latitude")
    private val _latitude: Double?,
    @SerializedName("longitude")
    private val _longitude: Double?,
    @SerializedName("arrived_in")
    private val _arrivedIn: String?,
    @SerializedName("arrived_at")
    private val _arrivedAt: String?,
    @SerializedName("recipient_name")
    private val _recipientName: String?,
    @SerializedName("recipient_phone")
    private val _recipientPhone: String?
    ) {

    val address: String
        get() = _address ?: ""
    val deliveryComment: String
        get() = _deliveryComment ?: ""
    /**
     * Equality compares the private fields, so a null latitude and a 0.0 latitude make unequal
     * instances, though both read 0.0 here.
     */
    val latitude: Double
        get() = _latitude ?: 0.0
    val longitude: Double
        get() = _longitude ?: 0.0
    val arrivedIn: String
        get() = _arrivedIn ?: ""
    val arrivedAt: String
        get() = _arrivedAt ?: ""
    val recipientName: String
        get() = _recipientName ?: ""
    val recipientPhone: String
        get() = _recipientPhone ?: ""

}

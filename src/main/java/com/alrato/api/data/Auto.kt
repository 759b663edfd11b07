/*
 * Holds one vehicle record as Gson fills it from JSON: each key named in @SerializedName goes into
 * a private nullable field, so an absent or null key leaves null there. The public getters never
 * return null. Numbers fall back to 0, strings to an empty string and flags to false.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality, hashCode and toString use these raw nullable fields, so a record with a
 * null id and one with id 0 are unequal even though both report id as 0.
 */
data class Auto(
    @SerializedName("id")
    private val _id: Int?,
    @SerializedName("driver_id")
    private val _driverId: Int?,
    @SerializedName("date_created")
    private val _dateCreated: Any?,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("number")
    private val _number: String?,
    @SerializedName("year")
    private val _year: Int?,
    @SerializedName("body_type_id")
    private val _bodyTypeId: Int?,
    @SerializedName("color")
    private val _color: String?,
    @SerializedName("class_auto")
    private val _autoClass: Int?,
    @SerializedName("seats")
    private val _seatCount: Int?,
    @SerializedName("smoke")
    private val _isSmokeAllowed: Boolean?,
    @SerializedName("condition")
    private val _isConditionAvailable: Boolean?,
    @SerializedName("pets_allowed")
    private val _isPetsAllowed: Boolean?,
    @SerializedName("child_seat")
    private val _isChildSeatAvailable: Boolean?,
    @SerializedName("child_seat_2")
    private val _isChildSeat2Available: Boolean?,
    @SerializedName("baggage")
    private val _isBaggageAvailable: Boolean?,
    @SerializedName("certificate")
    private val _certificateNumber: String?,
    @SerializedName("active")
    private val _active: Boolean?,
    @SerializedName("date_deleted")
    private val _dateDeleted: String?,
    @SerializedName("brand")
    private val _brand: Boolean?,
    @SerializedName("brand_altocar")
    private val _brandAltocar: Boolean?,
    @SerializedName("brand_id")
    private val _brandId: String?,
    @SerializedName("model_id")
    private val _modelId: String?
) {
    val id get() = _id ?: 0

    val driverId get() = _driverId ?: 0

    // The field is Any?, so this getter's type is Any: a missing date yields the Int 0, while a
    // present one keeps whatever object Gson built from the JSON value.
    val dateCreated get() = _dateCreated ?: 0

    val name get() = _name ?: ""

    val number get() = _number ?: ""

    val year get() = _year ?: 0

    val bodyTypeId get() = _bodyTypeId ?: 0

    val color get() = _color ?: ""

    val autoClass get() = _autoClass ?: 0

    val seatCount get() = _seatCount ?: 0

    // Comparing with true makes null read as false, so an unknown flag counts as not allowed;
    // every Boolean getter below follows the same rule.
    val isSmokeAllowed get() = _isSmokeAllowed == true

    val isConditionAvailable get() = _isConditionAvailable == true

    val isPetsAllowed get() = _isPetsAllowed == true

    val isChildSeatAvailable get() = _isChildSeatAvailable == true

    val isChildSeat2Available get() = _isChildSeat2Available == true

    val isBaggageAvailable get() = _isBaggageAvailable == true

    val certificateNumber get() = _certificateNumber ?: ""

    val active get() = _active == true

    val dateDeleted get() = _dateDeleted ?: ""

    val brand get() = _brand == true

    val brandAltocar get() = _brandAltocar == true

    val brandId get() = _brandId ?: ""

    val modelId get() = _modelId ?: ""
}

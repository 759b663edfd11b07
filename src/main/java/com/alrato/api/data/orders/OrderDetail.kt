/*
 * Models one order's details as Gson parses them. Each JSON key maps to a private nullable field,
 * and a matching public getter turns a null into a fixed default: zero for numbers, an empty
 * string for text, AddressFrom.BLANK for the from-address and an empty list for destinations.
 * Callers never see null, but they cannot tell an absent field from one that really held zero or
 * an empty string. Prices, fees, rates and times stay raw strings, so callers must parse them
 * before doing arithmetic.
 */
package com.alrato.api.data.orders

import com.alrato.api.data.AddressFrom
import com.alrato.api.data.AddressTo
import com.google.gson.annotations.SerializedName

/**
 * Parsing follows the SerializedName keys, not the Kotlin names, so renaming a backing field is
 * harmless but editing an annotation changes which JSON value lands there.
 */
data class OrderDetail(
    @SerializedName("id")
    private val _id: Int?,
@SerializedName("date")
    private val _date: String?,
@SerializedName("class_auto")
    private val _classAuto: Int?,
@SerializedName("class_auto_name")
    private val _classAutoName: String?,
@SerializedName("address_from")
    private val _addressFrom: AddressFrom?,
@SerializedName("time_to_start")
    private val _timeToStart: String?,
@SerializedName("time_start")
    private val _timeStart: String?,
@SerializedName("address_to")
    private val _addressTo: List<AddressTo>?,
@SerializedName("address_end")
    private val _addressEnd: String?,
@SerializedName("actual_time_to_end")
    private val _actualTimeToEnd: String?,
@SerializedName("status")
    private val _status: String?,
@SerializedName("time_total")
    private val _timeTotal: String?,
@SerializedName("time_to_address")
    private val _timeToAddress: String?,
@SerializedName("multiplier")
    private val _multiplier: Double?,
@SerializedName("price")
    private val _price: String?,
@SerializedName("paid_waiting")
    private val _paidWaiting: String?,
@SerializedName("fee_rate")
    private val _feeRate: String?,
@SerializedName("fee")
    private val _fee: String?,
@SerializedName("price_driver")
    private val _priceDriver: String?,
@SerializedName("km_in")
    private val _kmIn: String?,
@SerializedName("km_out")
    private val _kmOut: String?,
@SerializedName("km_total")
    private val _kmTotal: Float?,
@SerializedName("calculation_id")
    private val _calculationId: Int?,
@SerializedName("calculation")
    private val _calculation: String?,
@SerializedName("receipt_url")
    private val _receiptUrl: String?,
@SerializedName("autopark_fee")
    private val _autoparkFee: String?,
@SerializedName("autopark_fee_rate")
    private val _autoparkFeeRate: String?
) {
    val id: Int
        get() = _id ?: 0

    val date: String
        get() = _date ?: ""

    val classAuto: Int
        get() = _classAuto ?: 0

    val classAutoName: String
        get() = _classAutoName ?: ""

    // A missing or null from-address yields AddressFrom.BLANK.
    val addressFrom: AddressFrom
        get() = _addressFrom ?: AddressFrom.BLANK

    val timeToStart: String
        get() = _timeToStart ?: ""

    val timeStart: String
        get() = _timeStart ?: ""

    // An absent destination list becomes emptyList(), so callers can iterate without a null check
    // and simply loop zero times.
    val addressTo: List<AddressTo>
        get() = _addressTo ?: emptyList()

    val addressEnd: String
        get() = _addressEnd ?: ""

    val actualTimeToEnd: String
        get() = _actualTimeToEnd ?: ""

    val status: String
        get() = _status ?: ""

    val timeTotal: String
        get() = _timeTotal ?: ""

    val timeToAddress: String
        get() = _timeToAddress ?: ""

    // A missing multiplier reads as 0.0, not 1.0, so scaling a price by it would give zero.
    val multiplier: Double
        get() = _multiplier ?: 0.0

    val price: String
        get() = _price ?: ""

    val paidWaiting: String
        get() = _paidWaiting ?: ""

    val feeRate: String
        get() = _feeRate ?: ""

    val fee: String
        get() = _fee ?: ""

    val priceDriver: String
        get() = _priceDriver ?: ""

    val kmIn: String
        get() = _kmIn ?: ""

    val kmOut: String
        get() = _kmOut ?: ""

    // Only the total distance is a float; kmIn and kmOut are strings, so comparing or summing them
    // needs parsing first.
    val kmTotal: Float
        get() = _kmTotal ?: 0f

    val calculationId: Int
        get() = _calculationId ?: 0

    val calculation: String
        get() = _calculation ?: ""

    val receiptUrl: String
        get() = _receiptUrl ?: ""

    val autoparkFee: String
        get() = _autoparkFee ?: ""

    val autoparkFeeRate: String
        get() = _autoparkFeeRate ?: ""
}

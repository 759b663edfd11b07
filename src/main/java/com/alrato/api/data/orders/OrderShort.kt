/*
 * Holds one order summary as Gson reads it from JSON. Each field arrives nullable under its JSON
 * key, and a public getter swaps a missing value for a neutral default, so callers never handle
 * null. The getters work this out again on every access rather than storing the result.
 */
package com.alrato.api.data.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderShort(
    @SerializedName("id")
    private val _id: Long?,
    @SerializedName("time_when")
    private val _timeWhen: String?,
    @SerializedName("time_when_string")
    private val _timeWhenString: String?,
    @SerializedName("price")
    private val _price: String?,
    @SerializedName("address")
    private val _address: String?,
    @SerializedName("address_to")
    private val _addressTo: List<String>?,
    @SerializedName("class_auto")
    private val _classAuto: Int?,
    @SerializedName("class_auto_name")
    private val _classAutoName: String?,
    @SerializedName("km")
    private val _km: Float?,
    @SerializedName("runtime")
    private val _runtime: Int?,
    @SerializedName("seen")
    private val _isSeen: Boolean?,
    @SerializedName("is_canceled")
    private val _isCanceled: Boolean?,
) {
    /**
     * Equality and copy work on the raw nullable fields, so an instance with a null id differs
     * from one with id 0, even though both report id 0.
     */
    val id: Long get() = _id ?: 0L
    val timeWhen: String get() = _timeWhen.orEmpty()
    val timeWhenString: String get() = _timeWhenString.orEmpty()
    val price: String get() = _price.orEmpty()
    val address: String get() = _address.orEmpty()
    val addressTo: List<String> get() = _addressTo.orEmpty()
    val classAuto: Int get() = _classAuto ?: 0
    val classAutoName: String get() = _classAutoName.orEmpty()
    val km: Float get() = _km ?: 0f
    val runtime: Int get() = _runtime ?: 0
    val seen: Boolean get() = _isSeen ?: false
    val canceled: Boolean get() = _isCanceled ?: false
}

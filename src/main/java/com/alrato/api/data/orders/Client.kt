/*
 * Holds a client record parsed by Gson; each nullable backing field has a public getter that
 * returns an empty string or zero when the value is null.
 */
package com.alrato.api.data.orders

import com.google.gson.annotations.SerializedName

data class Client(
    @SerializedName("id")
    private val _id: Int?,

    @SerializedName("name")
    private val _name: String?,

    @SerializedName("add_number")
    private val _addNumber: String?,

    @SerializedName("phone")
    private val _phone: String?,
) {

    val addNumber: String
        get() = _addNumber ?: ""

    val id: Int
        get() = _id ?: 0

    val name: String
        get() = _name ?: ""

    val phone: String
        get() = _phone ?: ""
}

/*
 * Holds a car model parsed by Gson, with getters that replace absent or null JSON values with 0,
 * an empty string or false.
 */
package com.alrato.api.data.register

import com.google.gson.annotations.SerializedName

data class AutoModelResponse(
    @SerializedName("id")
    private val _id: Int?,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("popular")
    private val _isPopular: Boolean?
) {

    val id: Int get() = _id ?: 0

    val name: String get() = _name ?: ""

    /**
     * A null popular flag reads as false.
     */
    val isPopular: Boolean get() = _isPopular == true

}

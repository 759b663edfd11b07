/*
 * Holds a car brand parsed by Gson, with getters that turn missing or null JSON fields into 0, an
 * empty string or false.
 */
package com.alrato.api.data.register

import com.google.gson.annotations.SerializedName

data class AutoBrandResponse(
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
     * Only an explicit true counts, so null reads as false.
     */
    val isPopular: Boolean get() = _isPopular == true

}

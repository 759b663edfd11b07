/*
 * Gson payload with a person's names, birthdate and gender, each a required non-null string.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class RegisterSaveFio(
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "middle_name")
    val middleMame: String,
    @SerializedName(value = "last_name")
    val lastName: String,
    @SerializedName(value = "birthdate")
    val birthdate: String,
    @SerializedName(value = "gender")
    val gender: String
)

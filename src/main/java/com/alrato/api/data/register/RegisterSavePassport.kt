/*
 * Two non-null strings that Gson writes as passport_number and passport_country.
 */
package com.alrato.api.data.register

import com.google.gson.annotations.SerializedName

data class RegisterSavePassport(
    @SerializedName("passport_number")
    val passportNumber: String,
    @SerializedName("passport_country")
    val passportCountry: String
)

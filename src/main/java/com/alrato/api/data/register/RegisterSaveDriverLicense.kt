/*
 * Two non-null strings that Gson writes under the annotated driver_license JSON keys.
 */
package com.alrato.api.data.register

import com.google.gson.annotations.SerializedName

data class RegisterSaveDriverLicense(
    @SerializedName("driver_license_number")
    val driverNumber: String,
    @SerializedName("driver_license_issued_at")
    val issuedAt: String
)

/*
 * Gson model for driver license data; both fields are nullable, so missing JSON keys leave them
 * null.
 */
package acar.app.network.models.registration

import com.google.gson.annotations.SerializedName

data class DriverLicenseResponse(@SerializedName("driver_license_number") val driverLicenseNumber: String?,
                                 @SerializedName("driver_license_issued_at") val driverLicenseIssuedAt: String?)

/*
 * Saves the driver license number and issue date, and returns the license response on success.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResultError
import acar.app.network.models.registration.DriverLicenseResponse

internal suspend fun RegistrationRepository.saveDriverLicense(
    driverLicenseNumber: String,
    driverLicenseIssuedAt: String
): Result<DriverLicenseResponse?> = try {
    val requestData: Map<String, Any> = mapOf(
        "driver_license_number" to driverLicenseNumber,
        "driver_license_issued_at" to driverLicenseIssuedAt
    )
    registrationInterface.saveDriverLicense(requestData).let {
        if (it.status == 200) {
            // On status 200 the reply's result field becomes the value. Other statuses are handed
            // to onResultError, and thrown exceptions become failures.
            Result.success(it.result)
        } else {
            onResultError(it)
        }
    }
} catch (exception: Exception) {
    Result.failure(exception)
}

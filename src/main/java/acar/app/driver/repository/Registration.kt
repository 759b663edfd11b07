/*
 * Sends the registration request for a phone number and passes the reply through onResult. Any
 * exception it throws becomes a failed Result.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.network.models.newModel.UserDriver
import android.location.Location

internal suspend fun RegistrationRepository.registration(
    code: Int,
    location: Location?,
    phone: String,
    registrationId: String
): Result<UserDriver> = try {
    val requestData = hashMapOf<String, Any>().also { map ->
        map["code"] = code
        // With a null location only the code is sent, and registration_id is sent only together
        // with the coordinates.
        location?.let {
            map["latitude"] = it.latitude
            map["longitude"] = it.longitude
            map["registration_id"] = registrationId
        }
    }
    userInterface.registration(phone, requestData).onResult()
} catch (exception: Exception) {
    Result.failure(exception)
}

/*
 * Sends the passport number and country as a two-key map to savePassport and wraps the outcome in
 * a Result.
 */
package acar.app.driver.repository

import acar.app.network.interfaces.RegistrationInterface
import acar.app.network.models.registration.PassportResponse

internal suspend fun savePassportCoroutine(registrationInterface: RegistrationInterface,passportNumber: String, passportCountry:String): Result<PassportResponse?> = try {
    val param = mapOf(
        "passport_number" to passportNumber,
        "passport_country" to passportCountry
    )
    val response= registrationInterface.savePassport(param)
    // Any non-200 status gives a failure holding a bare RuntimeException with no status or
    // message.
    if(response.status==200)
        Result.success(response.result)
    else
        Result.failure(RuntimeException())
} catch (e: Exception) {
    Result.failure(e)
}

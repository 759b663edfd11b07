/*
 * Saves the driver's names and birthdate, passing the strings through unchanged with no format
 * check here.
 */
package acar.app.driver.repository

internal suspend fun RegistrationRepository.saveDriver(
    firstName: String,
    lastName: String,
    middleName: String,
    birthdate: String
): Result<Int> = try {
    val requestData: Map<String, Any> = mapOf(
        "name" to firstName,
        "last_name" to lastName,
        "middle_name" to middleName,
        "birthdate" to birthdate
    )
    registrationInterface.saveDriver(requestData).let {
        // Success carries the status 200. Any other status, or an exception thrown here, gives a
        // failed Result.
        if (it.status == 200) {
            Result.success(it.status)
        } else {
            Result.failure(RuntimeException())
        }
    }
} catch (exception: Exception) {
    Result.failure(exception)
}

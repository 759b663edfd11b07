/*
 * Sends the car details and tariff flags as one map and turns the reply's status into a Result.
 */
package acar.app.driver.repository

internal suspend fun RegistrationRepository.saveAuto(
    brandModel: String,
    number: String,
    year: Int,
    color: String,
    brandId: Int,
    modelId: Int,
    isEconom: Boolean,
    isComfort: Boolean,
    isComfortPlus: Boolean
): Result<Int> = try {
    val requestData: Map<String, Any> = mapOf(
        "auto_name" to brandModel,
        "auto_number" to number,
        "auto_year" to year,
        "auto_color" to color,
        "auto_brand_id" to brandId,
        "auto_model_id" to modelId,
        "is_econom" to isEconom,
        "is_comfort" to isComfort,
        "is_comfort_plus" to isComfortPlus
    )
    // Only status 200 succeeds, carrying 200 itself. Any other status yields a RuntimeException
    // with no message, and exceptions thrown here are caught below as failures.
    registrationInterface.saveAuto(requestData).let {
        if (it.status == 200) {
            Result.success(it.status)
        } else {
            Result.failure(RuntimeException())
        }
    }
} catch (exception: Exception) {
    Result.failure(exception)
}

/*
 * Holds one driver's registration: contact details, optional city, full name, car brand, model,
 * plate, colour and year, the kinds of photo attached, and the status with an optional message.
 */
package acar.app.network.models.registration

import acar.app.network.response.AutoData

data class RegistrationData(
    val phone: String,
    val email: String,
    val city: RegistrationCity? = null,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val autoBrand: AutoData.Brand? = null,
    val autoModel: AutoData.Model? = null,
    val autoNumber: String,
    val autoColor: String,
    val autoYear: Int,
    val photos: ArrayList<RegistrationPhotoType> = arrayListOf(),
    val status: RegistrationStatus,
    val message: String? = null
)

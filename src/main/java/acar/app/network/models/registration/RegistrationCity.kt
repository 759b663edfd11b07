/*
 * Serializable app-side city, copied field by field from RegistrationCityEntity by
 * toRegistrationCity.
 */
package acar.app.network.models.registration

import java.io.Serializable

data class RegistrationCity(
        val id: Int,
        val name: String,
        val minimalAutoYear: Int,
        val agreementUrl: String,
        val cityAgreementUrl: String,
        val isBold: Boolean
) : Serializable

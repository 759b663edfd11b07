/*
 * Gson shape of one city in the cities response.
 */
package acar.app.network.models.registration

import com.google.gson.annotations.SerializedName

/**
 * The link and bold keys differ from the property names: agreement_link fills agreementUrl,
 * terms_link fills cityAgreementUrl, bold fills isBold.
 */
data class RegistrationCityEntity(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("minimal_auto_year") val minimalAutoYear: Int,
        @SerializedName("agreement_link") val agreementUrl: String,
        @SerializedName("terms_link") val cityAgreementUrl: String,
        @SerializedName("bold") val isBold: Boolean
)

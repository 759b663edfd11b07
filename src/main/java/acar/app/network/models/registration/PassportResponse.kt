/*
 * Gson model for passport data; snake_case JSON keys fill nullable properties, which stay null
 * when absent.
 */
package acar.app.network.models.registration

import com.google.gson.annotations.SerializedName

data class PassportResponse(@SerializedName("passport_number") val passportNumber: String?,
                            @SerializedName("passport_country") val passportCountry: String?)

/*
 * Gson-mapped shape of the registration payload, with every field bound to its JSON key through
 * @SerializedName, which toRegistrationData turns into RegistrationData. Almost every property is
 * nullable with an empty-string, empty-list or zero default, so readers must handle both an absent
 * key and an explicit JSON null.
 */
package acar.app.network.response.registration

import acar.app.network.models.registration.RegistrationCityEntity
import acar.app.network.response.AutoBrandResponse
import acar.app.network.response.AutoModelResponse
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. autoYear
 * alone is a non-null Int, so a missing year shows as 0 rather than null.
 */
data class RegistrationDataResponse(
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("city")
    val city: RegistrationCityEntity? = null,
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("middle_name")
    val middleName: String? = "",
    @SerializedName("birthdate")
    val birthdate: String? = "",
    @SerializedName("passport_number")
    val passportNumber: String? = "",
    @SerializedName("passport_country")
    val passportCountry: String? = "",
    @SerializedName("driver_license_number")
    val driverLicenseNumber: String? = "",
    @SerializedName("driver_license_issued_at")
    val driverIssuedAt: String? = "",
    @SerializedName("auto_name")
    val autoBrandModel: String? = "",
    @SerializedName("auto_number")
    val autoNumber: String? = "",
    @SerializedName("auto_color")
    val autoColor: String? = "",
    @SerializedName("auto_year")
    val autoYear: Int = 0,
    @SerializedName("auto_brand")
    val autoBrand: AutoBrandResponse? = null,
    @SerializedName("auto_model")
    val autoModel: AutoModelResponse? = null,
    @SerializedName("photos_loaded")
    val photos: List<String>? = listOf(),
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("message")
    val message: String? = ""
)

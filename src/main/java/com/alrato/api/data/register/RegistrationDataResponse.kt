/*
 * Exposes a Gson-deserialized registration payload, in which any JSON field may be absent or null,
 * as non-null properties. Each public getter reads its private backing field on every access and
 * substitutes a default: an empty string, zero, an empty list, or an object built from all-null
 * arguments. Two date strings lose their dots, and the numeric status is mapped to a
 * RegisterStatus entry.
 */
package com.alrato.api.data.register

import com.alrato.api.data.enums.RegisterStatus
import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy of this data class use the raw nullable constructor fields, so a
 * null field and an empty string compare as different.
 */
data class RegistrationDataResponse(
    @SerializedName("phone") private val _phone: String?,
    @SerializedName("email") private val _email: String?,
    @SerializedName("city") private val _city: RegistrationCityEntity?,
    @SerializedName("first_name") private val _firstName: String?,
    @SerializedName("last_name") private val _lastName: String?,
    @SerializedName("middle_name") private val _middleName: String?,
    @SerializedName("birthdate") private val _birthdate: String?,
    @SerializedName("passport_number") private val _passportNumber: String?,
    @SerializedName("passport_country") private val _passportCountry: String?,
    @SerializedName("driver_license_number") private val _driverLicenseNumber: String?,
    @SerializedName("driver_license_issued_at") private val _driverIssuedAt: String?,
    @SerializedName("auto_name") private val _autoBrandModel: String?,
    @SerializedName("auto_number") private val _autoNumber: String?,
    @SerializedName("auto_color") private val _autoColor: String?,
    @SerializedName("auto_year") private val _autoYear: Int?,
    @SerializedName("auto_brand") private val _autoBrand: AutoBrandResponse?,
    @SerializedName("auto_model") private val _autoModel: AutoModelResponse?,
    @SerializedName("photos_loaded") private val _photos: List<String>?,
    @SerializedName("status") private val _status: Int?,
    @SerializedName("message") private val _message: String?
) {
    val phone: String get() = _phone ?: ""
    val email: String get() = _email ?: ""
    /**
     * When the city is absent, each read builds a new entity, so two reads are equal only if the
     * entity defines equality, never identical.
     */
    val city: RegistrationCityEntity get() = _city ?: RegistrationCityEntity(null, null, null, null, null, null)
    val firstName: String get() = _firstName ?: ""
    val lastName: String get() = _lastName ?: ""
    val middleName: String get() = _middleName ?: ""
    // Dots are stripped from the date
    val birthdate: String get() = (_birthdate ?: "").replace(".", "")
    val passportNumber: String get() = _passportNumber ?: ""
    val passportCountry: String get() = _passportCountry ?: ""
    val driverLicenseNumber: String get() = _driverLicenseNumber ?: ""
    /**
     * Same dot stripping as birthdate, so "01.02.2020" reads as "01022020".
     */
    val driverIssuedAt: String get() = (_driverIssuedAt ?: "").replace(".", "")
    val autoBrandModel: String get() = _autoBrandModel ?: ""
    val autoNumber: String get() = _autoNumber ?: ""
    val autoColor: String get() = _autoColor ?: ""
    /**
     * A missing year reads as 0, which cannot be told apart from a stored 0.
     */
    val autoYear: Int get() = _autoYear ?: 0
    val autoBrand: AutoBrandResponse get() = _autoBrand ?: AutoBrandResponse(null, null, null)
    val autoModel: AutoModelResponse get() = _autoModel ?: AutoModelResponse(null, null, null)
    val photos: List<String> get() = _photos ?: emptyList()
    val status: Int get() = _status ?: 0
    /**
     * Searches all entries on each read; a missing status becomes 0 first, and any value that no
     * entry matches yields Unknown.
     */
    val registerStatus: RegisterStatus get() = RegisterStatus.entries.firstOrNull { it.status == status } ?: RegisterStatus.Unknown
    val message: String get() = _message ?: ""
}

/*
 * Holds one driver's account data as Gson reads it from JSON, with each @SerializedName key going
 * into a nullable private field. A public getter for each field turns an absent or null value into
 * a default: 0 or 0.0 for numbers, "" for text, City.BLANK for the city, an empty list for
 * collections and false for flags. Defaults are worked out again on every read and are never
 * stored.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode, toString and copy act on the nullable constructor fields, not on the getters.
 * So an instance whose login is null and one whose login is "" are not equal, even though both
 * return "" from login.
 */
data class UserDriver(
    @SerializedName("id") private val _id: Int?,
    @SerializedName("login") private val _login: String?,
    @SerializedName("email") private val _email: String?,
    @SerializedName("name") private val _firstName: String?,
    @SerializedName("last_name") private val _lastName: String?,
    @SerializedName("personal_photo") private val _photoUrl: String?,
    @SerializedName("funds") private val _funds: String?,
    @SerializedName("rating") private val _rating: Double?,
    @SerializedName("company_name") private val _companyName: String?,
    @SerializedName("company_inn") private val _individualTaxNumber: String?,
    @SerializedName("company_certificate") private val _transportPermitNumber: String?,
    @SerializedName("city") private val _city: City?,
    @SerializedName("feedback_count") private val _feedbackCount: Double?,
    @SerializedName("dr_percent") private val _taxPercent: String?,
    @SerializedName("auto") private val _autos: List<Auto>?,
    @SerializedName("taximeter") private val _taximeter: List<Taximeter>?,
    @SerializedName("last_auto") private val _currentAutoId: Int?,
    @SerializedName("last_taximeter") private val _currentRateId: Int?,
    @SerializedName("token") private val _token: String?,
    @SerializedName("country_id") private val _countryId: Int?,
    @SerializedName("dr_active") private val _isDriverApproved: Boolean?,
    @SerializedName("promo_code") private val _promoCode: String?,
    @SerializedName("active_email") private val _isEmailApproved: String?,
    @SerializedName("os_version") private val _osVersion: String?,
    @SerializedName("dr_os_vers") private val _driverOsVersion: Int?,
    @SerializedName("has_license") private val _isDriverHasLicense: String?,
    @SerializedName("has_balance") private val _isBalanceVisible: Boolean?) {

    // A missing id reads as 0, the same as a real id of 0. Callers that need to know whether the
    // server sent one must not rely on this value.
    val id: Int get() = _id ?: 0
    val login: String get() = _login ?: ""
    val email: String get() = _email ?: ""
    val firstName: String get() = _firstName ?: ""
    val lastName: String get() = _lastName ?: ""
    val photoUrl: String get() = _photoUrl ?: ""
    val funds: String get() = _funds ?: ""
    val rating: Double get() = _rating ?: 0.0
    val companyName: String get() = _companyName ?: ""
    val individualTaxNumber: String get() = _individualTaxNumber ?: ""
    val transportPermitNumber: String get() = _transportPermitNumber ?: ""
    // City.BLANK is handed out as the shared fallback each time the city key is absent or null.
    val city: City get() = _city ?: City.BLANK
    val feedbackCount: Double get() = _feedbackCount ?: 0.0
    val taxPercent: String get() = _taxPercent ?: ""
    // A missing list and an empty JSON array both read as emptyList(), so callers can iterate
    // without a null check.
    val autos: List<Auto> get() = _autos ?: emptyList()
    val taximeter: List<Taximeter> get() = _taximeter ?: emptyList()
    // A missing value gives 0, which can match no Auto unless one of them has id 0.
    val currentAutoId: Int get() = _currentAutoId ?: 0
    val currentRateId: Int get() = _currentRateId ?: 0
    val token: String get() = _token ?: ""
    val countryId: Int get() = _countryId ?: 0
    // Comparing with true sends both null and false to false. For example, a JSON null for
    // dr_active makes isDriverApproved false.
    val isDriverApproved: Boolean get() = _isDriverApproved == true
    val promoCode: String get() = _promoCode ?: ""
    // Returns the server's raw text, not a Boolean, and gives "" when the key is missing.
    val isEmailApproved: String get() = _isEmailApproved ?: ""
    val osVersion: String get() = _osVersion ?: ""
    val driverOsVersion: Int get() = _driverOsVersion ?: 0
    val isDriverHasLicense: String get() = _isDriverHasLicense ?: ""
    val isBalanceVisible: Boolean get() = _isBalanceVisible == true

}

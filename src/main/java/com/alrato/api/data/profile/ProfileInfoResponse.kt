/*
 * Carries profile data parsed from JSON by Gson. Each getter maps an absent or null field to an
 * empty string, zero or false.
 */
package com.alrato.api.data.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileInfoResponse(
    @SerializedName("photo_url")
    private val _photoUrl: String?,
    @SerializedName("first_name")
    private val _firstName: String?,
    @SerializedName("last_name")
    private val _lastName: String?,
    @SerializedName("company_name")
    private val _companyName: String?,
    @SerializedName("rating")
    private val _rating: Int?,
    @SerializedName("show_my_tax")
    private val _showMyTax: Boolean?,
    @SerializedName("my_tax_menu")
    private val _textMenuText: String?,
    @SerializedName("my_tax_notifications_count")
    private val _notificationCount: Int?,
) {
    val photoUrl: String get() = _photoUrl.orEmpty()
    val firstName: String get() = _firstName.orEmpty()
    val lastName: String get() = _lastName.orEmpty()
    val companyName: String get() = _companyName.orEmpty()
    val rating: Int get() = _rating ?: 0
    /**
     * Comparing with true turns both null and false into false, the same result the elvis default
     * gives elsewhere.
     */
    val showMyTax: Boolean get() = _showMyTax == true
    /**
     * Read from the my_tax_menu key, so this property name does not follow the JSON name.
     */
    val textMenuText: String get() = _textMenuText.orEmpty()
    val notificationCount: Int get() = _notificationCount ?: 0
}

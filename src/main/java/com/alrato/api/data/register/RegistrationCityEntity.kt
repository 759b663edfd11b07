/*
 * Describes one city parsed by Gson: private nullable fields are exposed through getters that
 * substitute 0, empty strings or false for missing values.
 */
package com.alrato.api.data.register

import com.google.gson.annotations.SerializedName

data class RegistrationCityEntity(
    @SerializedName("id")
    private val _id: Int?,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("minimal_auto_year")
    private val _minimalAutoYear: Int?,
    @SerializedName("agreement_link")
    private val _agreementUrl: String?,
    @SerializedName("terms_link")
    private val _cityAgreementUrl: String?,
    @SerializedName("bold")
    private val _isBold: Boolean?
) {

    val id: Int get() = _id ?: 0

    val name: String get() = _name ?: ""

    /**
     * Reads 0 when the JSON omits minimal_auto_year or sends null.
     */
    val minimalAutoYear: Int get() = _minimalAutoYear ?: 0

    val agreementUrl: String get() = _agreementUrl ?: ""

    /**
     * Backed by the terms_link key, while agreementUrl comes from agreement_link.
     */
    val cityAgreementUrl: String get() = _cityAgreementUrl ?: ""

    val isBold: Boolean get() = _isBold == true

}

/*
 * Holds a driver's account profile decoded from JSON by Gson, where each SerializedName binds a
 * wire key to a differently named property, such as "name" to firstName or "last_auto" to
 * currentAutoId. Property types follow the wire format rather than meaning, so funds and
 * isEmailApproved are strings while isDriverApproved is a Boolean. The autos and taximeter lists
 * may contain null elements.
 */
package acar.app.network.models.newModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for absent keys; a key sent as explicit null still yields null, so even fields
 * defaulting to 0 or false need null checks.
 */
data class UserDriver(
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("login")
    var login: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("personal_photo")
    var photoUrl: String? = null,
    @SerializedName("funds")
    var funds: String? = null,
    @SerializedName("rating")
    var rating: Double? = 0.0,
    @SerializedName("company_name")
    var companyName: String? = null,
    @SerializedName("company_inn")
    var individualTaxNumber: String? = null,
    @SerializedName("company_certificate")
    var transportPermitNumber: String? = null,
    @SerializedName("city")
    var city: City? = null,
    @SerializedName("feedback_count")
    var feedbackCount: Double? = 0.0,
    @SerializedName("dr_percent")
    var taxPercent: String? = null,
    @SerializedName("auto")
    var autos: ArrayList<Auto?>? = null,
    @SerializedName("taximeter")
    var taximeter: ArrayList<Taximeter?>? = null,
    @SerializedName("last_auto")
    var currentAutoId: Int? = 0,
    @SerializedName("last_taximeter")
    var currentRateId: Int? = 0,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("country_id")
    var countryId: Int? = 0,
    @SerializedName("dr_active")
    var isDriverApproved: Boolean? = false,
    @SerializedName("promo_code")
    var promoCode: String? = null,
    @SerializedName("active_email")
    var isEmailApproved: String? = null,
    @SerializedName("os_version")
    var osVersion: String? = null,
    @SerializedName("dr_os_vers")
    var driverOsVersion: Int? = 0,
    @SerializedName("has_license")
    var isDriverHasLicense: String? = null,
    @SerializedName("has_balance")
    var isBalanceVisible: Boolean? = null
)

/*
 * Holds a driver's shift state as Gson reads it from JSON, matching each property to the key named
 * in its SerializedName annotation. Besides the current type, payment, elapsed time and balance,
 * it carries five numbered groups (0 to 4) describing selectable shift types, plus three
 * description texts. Every parameter has a default, so Kotlin emits a no-argument constructor that
 * Gson can use, and keys absent from the JSON keep null, 0 or 0f.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * The numbered options arrive as separate suffixed keys, not as a JSON array, so a sixth option
 * would need five new properties here. A missing typeN stays null, which tells an absent option
 * apart from one whose id is 0, while typeMinBalanceN falls back to 0.
 */
data class DriverShift(
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("type_string")
    var typeString: String? = null,
    @SerializedName("paid")
    var paid: Int = 0,
    @SerializedName("paid_till")
    var paidTill: String? = null,
    @SerializedName("time_elapsed")
    var timeElapsed: Int = 0,
    @SerializedName("time_elapsed_string")
    var timeElapsedString: String? = null,
    @SerializedName("balance")
    var balance: Float = 0f,
    @SerializedName("type0")
    var type0: Int? = null,
    @SerializedName("type_string0")
    var typeString0: String? = null,
    @SerializedName("type_description0")
    var typeDescription0: String? = null,
    @SerializedName("type_confirm0")
    var typeConfirm0: String? = null,
    @SerializedName("type_min_balance0")
    var typeMinBalance0: Int = 0,
    @SerializedName("type1")
    var type1: Int? = null,
    @SerializedName("type_string1")
    var typeString1: String? = null,
    @SerializedName("type_description1")
    var typeDescription1: String? = null,
    @SerializedName("type_confirm1")
    var typeConfirm1: String? = null,
    @SerializedName("type_min_balance1")
    var typeMinBalance1: Int = 0,
    @SerializedName("type2")
    var type2: Int? = null,
    @SerializedName("type_string2")
    var typeString2: String? = null,
    @SerializedName("type_description2")
    var typeDescription2: String? = null,
    @SerializedName("type_confirm2")
    var typeConfirm2: String? = null,
    @SerializedName("type_min_balance2")
    var typeMinBalance2: Int = 0,
    @SerializedName("type3")
    var type3: Int? = null,
    @SerializedName("type_string3")
    var typeString3: String? = null,
    @SerializedName("type_description3")
    var typeDescription3: String? = null,
    @SerializedName("type_confirm3")
    var typeConfirm3: String? = null,
    @SerializedName("type_min_balance3")
    var typeMinBalance3: Int = 0,
    @SerializedName("type4")
    var type4: Int? = null,
    @SerializedName("type_string4")
    var typeString4: String? = null,
    @SerializedName("type_description4")
    var typeDescription4: String? = null,
    @SerializedName("type_confirm4")
    var typeConfirm4: String? = null,
    @SerializedName("type_min_balance4")
    var typeMinBalance4: Int = 0,
    @SerializedName("select_description")
    var selectDescription: String? = null,
    @SerializedName("selected_description")
    var selectedDescription: String? = null,
    @SerializedName("bottom_description")
    var bottomDescription: String? = null
)

/*
 * Groups three sets of JSON strings, each holding a type, a text and a button value, under the
 * confirm_process, confirm_complete and confirm_complete_cancel key prefixes, which Gson maps
 * through @SerializedName.
 */
package acar.app.network.models.newModel.orderLong

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so keys absent from the JSON stay empty while
 * explicit nulls make them null.
 */
data class ConfirmType(
    @SerializedName("confirm_process_type")
    var confirmProcessType: String? = "",
    @SerializedName("confirm_process_text")
    var confirmProcessText: String? = "",
    @SerializedName("confirm_process_button")
    var confirmProcessButton: String? = "",

    @SerializedName("confirm_complete_type")
    var confirmCompleteType: String? = "",
    @SerializedName("confirm_complete_text")
    var confirmCompleteText: String? = "",
    @SerializedName("confirm_complete_button")
    var confirmCompleteButton: String? = "",

    @SerializedName("confirm_complete_cancel_type")
    var confirmCompleteCancelType: String? = "",
    @SerializedName("confirm_complete_cancel_text")
    var confirmCompleteCancelText: String? = "",
    @SerializedName("confirm_complete_cancel_button")
    var confirmCompleteCancelButton: String? = ""
)

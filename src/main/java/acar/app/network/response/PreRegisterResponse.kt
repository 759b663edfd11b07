/*
 * Gson reads the "phone_confirmation_text" key into this nullable string.
 */
package acar.app.network.response

import com.google.gson.annotations.SerializedName

data class PreRegisterResponse(
    @SerializedName("phone_confirmation_text")
    val phoneConfirmationText: String?
)

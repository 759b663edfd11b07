/*
 * Maps a profile JSON object to nullable fields. Rating defaults to null rather than zero, so a
 * missing rating stays distinct from a zero rating.
 */
package acar.app.network.models.newModel

import com.google.gson.annotations.SerializedName

data class ProfileInfoResponse(
    @SerializedName("photo_url")
    val photoUrl: String? = "",
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("company_name")
    val companyName: String? = "",
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("show_my_tax")
    val showMyTax: Boolean? = false
)

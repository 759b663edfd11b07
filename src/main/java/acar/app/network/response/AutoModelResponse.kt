/*
 * Holds one car model that Gson reads from JSON; the key "popular" fills isPopular.
 */
package acar.app.network.response

import com.google.gson.annotations.SerializedName

data class AutoModelResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("popular")
    val isPopular: Boolean
)

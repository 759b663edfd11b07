/*
 * Holds one car brand as read from JSON; the popular key fills isPopular, and name may be null.
 */
package acar.app.network.response

import com.google.gson.annotations.SerializedName

data class AutoBrandResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("popular")
    val isPopular: Boolean
)

/*
 * Holds one app version record that Gson reads from JSON, with snake_case keys such as created_at
 * mapped by SerializedName; every field defaults to 0 or null.
 */
package acar.app.network.response

import com.google.gson.annotations.SerializedName

data class ActualVersionContent(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null
)

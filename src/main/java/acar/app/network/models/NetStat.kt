/*
 * Gson-mapped title and value pair; both nullable, defaulting to empty strings.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class NetStat(
    @SerializedName("title") val title: String? = "",
    @SerializedName("value") val value: String? = ""
)

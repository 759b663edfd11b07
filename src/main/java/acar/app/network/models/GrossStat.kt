/*
 * Gson model for one summary statistic: a title and a value, both defaulting to empty.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class GrossStat(
        @SerializedName("title")
        val title: String? = "",

        @SerializedName("value")
        val value: String? = ""
)

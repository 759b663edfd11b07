/*
 * Gson model for one statistics line: title, subtitle and value strings, each defaulting to empty.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class DetailStat(
        @SerializedName("title")
        val title: String? = "",

        @SerializedName("subtitle")
        val subTitle: String? = "",

        @SerializedName("value")
        val value: String? = ""
)

/*
 * One labeled value for a chart, read from the text and value keys.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class ChartStat(
    @SerializedName("text")
    val text: String? = "",

    @SerializedName("value")
    val value: Double = 0.0
)

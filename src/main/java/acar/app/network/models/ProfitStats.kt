/*
 * Gson-mapped profit summary: a title, a total, chart points, detail rows, and optional gross and
 * net parts.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * The lists default to empty, and gross and net default to null.
 */
data class ProfitStats(
    @SerializedName("title") val title: String? = "",
    @SerializedName("total") val total: String? = "",
    @SerializedName("chart") val chart: List<ChartStat> = emptyList(),
    @SerializedName("gross") val gross: GrossStat? = null,
    @SerializedName("details") val details: List<DetailStat> = emptyList(),
    @SerializedName("net") val net: NetStat? = null
)

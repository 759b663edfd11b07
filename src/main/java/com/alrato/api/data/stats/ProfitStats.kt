/*
 * Profit summary read by Gson that nests chart points, detail rows and gross and net pairs, with
 * getters that always hand callers non-null values or empty defaults.
 */
package com.alrato.api.data.stats

import com.google.gson.annotations.SerializedName

data class ProfitStats(
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("total")
    private val _total: String?,
    @SerializedName("chart")
    private val _chart: List<ChartStat>?,
    @SerializedName("gross")
    private val _gross: GrossStat?,
    @SerializedName("details")
    private val _details: List<DetailStat>?,
    @SerializedName("net")
    private val _net: NetStat?
) {
    val chart: List<ChartStat>
        get() = _chart ?: emptyList()
    val details: List<DetailStat>
        get() = _details ?: emptyList()
    /**
     * A missing gross block yields a new GrossStat on each call, whose own getters then return
     * empty strings.
     */
    val gross: GrossStat
        get() = _gross ?: GrossStat(null, null)
    val net: NetStat
        get() = _net ?: NetStat(null, null)
    val title: String
        get() = _title ?: ""
    val total: String
        get() = _total ?: ""
}

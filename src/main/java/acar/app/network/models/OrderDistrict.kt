/*
 * Gson-mapped per-district order counts; the counts default to zero and the name defaults to an
 * empty string.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class OrderDistrict(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = "",
    @SerializedName("total_orders") var totalOrders: Int = 0,
    @SerializedName("viewed_orders") var viewedOrders: Int = 0,
    @SerializedName("not_viewed_orders") var notViewedOrders: Int = 0
)

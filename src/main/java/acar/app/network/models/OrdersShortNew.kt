/*
 * Gson-mapped page of short orders, with a flag saying whether another page exists.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class OrdersShortNew(
    @SerializedName("orders") var orders: ArrayList<OrderShortNew> = ArrayList(),
    @SerializedName("has_next_page") var hasNextPage: Boolean = false
)

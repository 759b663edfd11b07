/*
 * Holds the order's client, Gson-read with "add_number" mapped to addNumber, and passable through
 * a Bundle as Parcelable.
 */
package acar.app.network.models.newModel.orderLong

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Client(
    var id: Int = 0,
    var name: String? = "",
    @SerializedName("add_number")
    var addNumber: String? = "",
    var phone: String? = ""
): Parcelable

/*
 * Gson maps the "balance" JSON key onto a nullable string, keeping it as text.
 */
package acar.app.network.models.newModel

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
    @SerializedName(value = "balance")
    var balance: String? = null
)

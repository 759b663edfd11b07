/*
 * Gson maps the JSON key profit onto a nullable Double, defaulting to 0.0.
 */
package acar.app.network.models.newModel

import com.google.gson.annotations.SerializedName

data class ProfitResponse (
    @SerializedName(value = "profit")
    var profit: Double? = 0.0
)

/*
 * Carries the server's arrival_time_min value as an Int.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class ConfirmDelayedResponse(
    @SerializedName("arrival_time_min")
    val arrivalTimeMin: Int
)

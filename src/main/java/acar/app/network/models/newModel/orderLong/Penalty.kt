/*
 * Holds five integers that Gson reads from JSON; id and amount match their keys by name.
 */
package acar.app.network.models.newModel.orderLong

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave 0, so a zero cannot be told apart from a missing value.
 */
data class Penalty(
    var id: Int = 0,
    @SerializedName("status_id")
    var statusId: Int = 0,
    var amount: Int = 0,
    @SerializedName("block_min")
    var blockedTimeMinutes: Int = 0,
    @SerializedName("too_far_distance_km")
    var tooFarDistanceKm: Int = 0,
)

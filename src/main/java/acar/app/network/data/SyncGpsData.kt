/*
 * One GPS sample that Gson serializes as latitude, longitude and speed.
 */
package acar.app.network.data

import com.google.gson.annotations.SerializedName

data class SyncGpsData(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("speed") val speed: Float,
)

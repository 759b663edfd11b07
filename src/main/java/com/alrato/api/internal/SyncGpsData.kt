/*
 * Carries one GPS fix, position plus speed, as JSON for a sync request.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class SyncGpsData(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("speed") val speed: Float,
)

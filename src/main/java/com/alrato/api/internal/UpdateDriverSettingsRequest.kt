/*
 * Wraps driver settings under a "data" key for a Gson update body.
 */
package com.alrato.api.internal

import com.alrato.api.data.DriverSettings
import com.google.gson.annotations.SerializedName

internal data class UpdateDriverSettingsRequest(
    @SerializedName("data") val data: DriverSettings,
)

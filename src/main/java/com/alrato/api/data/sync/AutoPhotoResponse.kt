/*
 * Gson wrapper whose ask_photo key holds the photo request.
 */
package com.alrato.api.data.sync

import com.google.gson.annotations.SerializedName

data class AutoPhotoResponse(
    @SerializedName("ask_photo")
    val photoRequest: AutoPhotoRequestEntity
)

/*
 * Holds a photo request parsed by Gson and converts it into a RequestPhoto through that type's
 * builder. Getters replace null ids with 0 and null text with an empty string. toRequestPhoto
 * reads through those getters, so every builder field gets a non-null value.
 */
package com.alrato.api.data.sync

import com.google.gson.annotations.SerializedName
import unnamed.MessageChecks
import unnamed.RequestPhoto

data class AutoPhotoRequestEntity(
    @SerializedName("ask_id")
    private val _id: Int?,
    @SerializedName("dialog_id")
    private val _dialogId: Int?,
    @SerializedName("message")
    private val _message: String?,
    @SerializedName("example")
    private val _examplePhotoUrl: String?
) {
    val dialogId: Int
        get() = _dialogId ?: 0
    val examplePhotoUrl: String
        get() = _examplePhotoUrl ?: ""
    val id: Int
        get() = _id ?: 0
    val message: String
        get() = _message ?: ""

    companion object {
        /**
         * Sentinel used for both ids of SUCCESS, kept apart from the 0 that missing ids default
         * to.
         */
        const val SUCCESS_ID = -1
        /**
         * Builds a new instance on each access, but data-class equality still makes any two of
         * them equal.
         */
        val SUCCESS: AutoPhotoRequestEntity
            get() = AutoPhotoRequestEntity(
                SUCCESS_ID,
                SUCCESS_ID,
                null,
                null
            )
    }

    fun toRequestPhoto(): RequestPhoto {
        val builder = RequestPhoto.defaultInstance.toBuilder()
        // Each field write marks its presence bit and notifies the builder
        builder.message = message
        builder.bitField = builder.bitField or 1
        builder.onChanged()
        builder.dialogId = dialogId
        builder.bitField = builder.bitField or 2
        builder.onChanged()
        builder.askId = id
        builder.bitField = builder.bitField or 4
        builder.onChanged()
        builder.examplePhotoUrl = examplePhotoUrl
        builder.bitField = builder.bitField or 8
        builder.onChanged()
        // buildPartial skips validation, so the isInitialized check that follows throws
        // MessageChecks' error for an incomplete message.
        val request = builder.buildPartial()
        if (!request.isInitialized()) {
            throw MessageChecks.uninitializedError(request)
        }
        return request
    }
}

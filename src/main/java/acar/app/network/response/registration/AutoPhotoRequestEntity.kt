/*
 * Describes one photo the server asks for, with a message and an optional example photo URL.
 */
package acar.app.network.response.registration

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and Gson leaves
 * any absent key at its default value.
 */
data class AutoPhotoRequestEntity(
    @SerializedName("ask_id")
    val id: Int = 0,
    @SerializedName("dialog_id")
    val dialogId: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("example")
    val examplePhotoUrl: String? = null,
    @SerializedName("photo_thumb")
    val photoThumb: Int = 0
)

/*
 * Wraps the single photo request that Gson reads from the "ask_photo" JSON object.
 */
package acar.app.network.response.registration

import com.google.gson.annotations.SerializedName

data class AutoPhotoResponse(
    @SerializedName("ask_photo")
    val photoRequest: AutoPhotoRequestEntity
)

/*
 * Serializable photo-step request: two ids, an optional message and example URL, and photoThumb
 * defaulting to zero.
 */
package acar.app.network.models.registration

import java.io.Serializable

data class AutoPhotoRequest(
        val id: Int,
        val dialogId: Int,
        val message: String? = null,
        val examplePhotoUrl: String? = null,
        val photoThumb: Int = 0
) : Serializable

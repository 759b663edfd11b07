/*
 * Wraps a status code and a version string around the car details carried under the "result" key.
 */
package acar.app.network.response

import com.google.gson.annotations.SerializedName

data class CurrentAutoResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("result")
    val result: CurrentAutoDetails? = null,
)

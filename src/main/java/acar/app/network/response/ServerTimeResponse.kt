/*
 * Holds the JSON "server_time" value as a non-nullable Long.
 */
package acar.app.network.response

import com.google.gson.annotations.SerializedName

data class ServerTimeResponse(
    @SerializedName("server_time")
    val serverTime: Long
)

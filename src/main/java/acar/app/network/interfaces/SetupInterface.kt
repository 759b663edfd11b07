/*
 * Fetches the server's current time from the user endpoint, wrapped in HttpResponse.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.response.ServerTimeResponse
import retrofit2.http.GET

interface SetupInterface {

    @GET("api/user/?action=getServerTime")
    suspend fun getServerTime(): HttpResponse<ServerTimeResponse>
}

/*
 * Sends registration and pre-registration requests to the user endpoint, with the phone number
 * placed into the URL path and the other fields passed as a JSON map.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.models.newModel.UserDriver
import acar.app.network.response.PreRegisterResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface UserInterface {

    /**
     * phone replaces the {phone} segment of the path.
     */
    @POST("api/user/{phone}?action=register")
    suspend fun registration(@Path(value = "phone") phone: String,
                             @Body params: Map<String, Any?>): HttpResponse<UserDriver>

    @POST("api/user/{phone}?action=preregister")
    suspend fun preRegistration(@Path(value = "phone") phone: String,
                                @Body params: Map<String, Any?>): HttpResponse<PreRegisterResponse>
}

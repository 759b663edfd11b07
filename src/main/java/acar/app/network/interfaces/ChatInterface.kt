/*
 * Reads and posts chat messages for one order. Unlike the other interfaces here, each call
 * returns an RxJava Single wrapping the response.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.response.chat.ChatMessageResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface ChatInterface {

    /**
     * order_id selects which order's conversation is returned.
     */
    @GET("api/driver/chat?action=getMessages")
    fun getChatMessages(
        @Query("order_id") orderId: Long,
    ): Single<HttpResponse<List<ChatMessageResponse>>>

    /**
     * The result type is Unit, so only status and error carry information.
     */
    @POST("api/driver/chat?action=addMessage")
    fun postChatMessage(@Body params: Map<String, Any>): Single<HttpResponse<Unit>>
}

/*
 * Uploads one vehicle photo as a multipart request.
 */
package acar.app.network.interfaces

import acar.app.network.consts.HttpResponse
import acar.app.network.response.registration.AutoPhotoResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AskPhotoInterface {

    /**
     * ask_id goes in the URL query while the file travels as a part. The return type is a Call,
     * not a suspend result, so the caller must execute or enqueue it.
     */
    @Multipart
    @POST("api/driver?action=savePhoto")
    fun postAutoPhoto(
        @Query("ask_id") requestId: Int,
        @Part file: MultipartBody.Part
    ): Call<HttpResponse<AutoPhotoResponse>>

}

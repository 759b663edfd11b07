/*
 * Uploads one photo for a request as a multipart form and always reports the outcome as a Result
 * instead of throwing.
 */
package acar.app.driver.repository

import acar.app.driver.extentions.onResult
import acar.app.network.interfaces.AskPhotoInterface
import acar.app.network.response.registration.AutoPhotoResponse
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AskPhotoRepository @Inject constructor(
    private val askPhotoApi: AskPhotoInterface,
    @ApplicationContext val context: Context,
) {
    suspend fun postAutoPhoto(
        requestId: Int,
        photoFile: File,
    ): Result<AutoPhotoResponse> {
        return try {
            withContext(Dispatchers.Main) {
                // Passing null leaves the part without a content type, and the file is read only
                // when the request body is written.
                val requestFile = photoFile.asRequestBody(null)
                val body =
                    MultipartBody.Part.createFormData("photo", photoFile.name, requestFile)
                // The blocking execute() call runs on the IO dispatcher; a null body, as Retrofit
                // gives for a non-2xx reply, becomes a bare RuntimeException failure.
                withContext(Dispatchers.IO) {
                    askPhotoApi.postAutoPhoto(
                        requestId = requestId,
                        file = body
                    ).execute().body()
                        ?.onResult()
                        ?: Result.failure(RuntimeException())
                }
            }
        } catch (e: Exception) {
            // Network and file read errors thrown during the call end up here as failures.
            Result.failure(e)
        }
    }
}

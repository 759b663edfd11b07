/*
 * Uploads a registration photo as a multipart form part and turns the reply into a Result. The
 * file's content URI is used only to look up its MIME type. The upload runs on the IO dispatcher.
 */
package acar.app.driver.repository

import acar.app.driver.views.registration.RegistrationPhotoType
import acar.app.driver.views.registration.toTypeString
import android.content.Context
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun RegistrationRepository.postRegistrationPhoto(
    context: Context,
    file: File,
    photoType: RegistrationPhotoType
): Result<Int> {
    // Throws, and is not caught here, if the file lies outside the provider's configured paths.
    val uri = FileProvider.getUriForFile(context, "com.alrato.drive.provider", file)
    val contentResolver = context.contentResolver
    val type = contentResolver?.getType(uri)
    val fileRequestBody =
        file.asRequestBody(type?.toMediaTypeOrNull())
    val part = MultipartBody.Part.createFormData("photo", file.name, fileRequestBody)
    return withContext(Dispatchers.IO) {
        registrationInterface.uploadPhoto(photoType.toTypeString(), part).let {
            // Only status 200 succeeds, carrying 200 itself; any other status fails with a
            // message-less RuntimeException.
            if (it.status == 200) {
                Result.success(it.status)
            } else {
                Result.failure(RuntimeException())
            }
        }
    }
}

/*
 * Sends a file as the "photo" part of a multipart POST to the driver registration endpoint, with
 * photoId in the query, and yields whether the parsed response reports success. A null file or any
 * thrown error becomes a failed Result instead of an exception.
 */
package unnamed

import com.alrato.api.data.BaseRespond

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun run(file: File?, api: ProfileApi, photoId: String, token: String): Result<Boolean> = runCatching {
    require(file != null) { "File is null to type $photoId" }
    val context = api.context
    val contentResolver = context.contentResolver
    // If the resolver knows no type for the provider URI, mediaType is null and the part is sent
    // without a content type.
    val fileType = contentResolver.getType(uu1.getUriForFile(context, context.packageName + ".provider", file))
    val mediaType = fileType?.toMediaTypeOrNull()
    val requestBody = file.asRequestBody(mediaType)
    val url = BaseApiClient.config.baseUrl + "api/driver/registration?action=uploadPhoto&photo_id=" + photoId
    val builder = Request.Builder().url(url)
    for ((key, value) in ApiHeaders.defaultHeaders()) {
        builder.header(key, value)
    }
    builder.header("User-Agent", api.userAgent())
    builder.header("Authorization", token)
    builder.post(
        MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("photo", file.name, requestBody).build()
    )
    val request = builder.build()
    val baseRespond = sp2.r(x31.c, d64(api, request, null)) as BaseRespond
    baseRespond.getNullOrError()
    baseRespond.isSuccess
}

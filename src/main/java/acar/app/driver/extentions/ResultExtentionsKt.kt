/*
 * Turns the server's reply envelope into a Result: status 200 with a result is a success; any other
 * reply fails with ApiValidateError carrying the server's error text, which the interactors take as
 * a refusal and do not retry.
 */
package acar.app.driver.extentions

import acar.app.network.consts.HttpResponse
import acar.app.network.exceptions.ApiValidateError
import java.net.HttpURLConnection

fun <T> HttpResponse<T>.onResult(): Result<T> {
    val value = result
    return if (status == HttpURLConnection.HTTP_OK && value != null) Result.success(value) else onResultError()
}

@JvmName("onResultOf")
fun <T> onResult(response: HttpResponse<T>): Result<T> = response.onResult()

fun HttpResponse<*>.onResultError(): Result<Nothing> =
    Result.failure(ApiValidateError(error ?: messages?.joinToString("\n") ?: "HTTP $status"))

@JvmName("onResultErrorOf")
fun onResultError(response: HttpResponse<*>): Result<Nothing> = response.onResultError()

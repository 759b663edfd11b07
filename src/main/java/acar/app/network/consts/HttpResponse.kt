/*
 * Wraps every API reply: status, version and an optional typed result, error or messages.
 */
package acar.app.network.consts

data class HttpResponse<T>(
    val status: Int,
    val version: String,
    val result: T? = null,
    val error: String? = null,
    val messages: List<String>? = null,
)

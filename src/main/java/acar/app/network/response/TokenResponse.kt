/*
 * The token the server returns when a phone number is confirmed by its SMS code.
 */
package acar.app.network.response

data class TokenResponse(
    val token: String,
)

/*
 * Wraps a decoded API response with its status, version, optional result and error text. Accessors
 * either return the result or throw EmptyResultException carrying the error message.
 */
package com.alrato.api.data

import java.net.HttpURLConnection
import unnamed.EmptyResultException
import unnamed.StringUtils

data class BaseRespond<out T>(
    val status: Int,
    val version: String,
    val result: T?,
    val error: String?,
    val messages: List<String>?
) {

    companion object {
        const val STATUS_ERROR_PARSING = 1000
        const val STATUS_ERROR_UNKNOWN_HOST = 2000
        const val STATUS_ERROR_TIMEOUT = 3000
        const val DEFAULT_ERROR_MESSAGE = "Произошла ошибка"

        @JvmStatic
        fun <T> error(code: Int = STATUS_ERROR_PARSING, message: String = DEFAULT_ERROR_MESSAGE): BaseRespond<T> {
            return BaseRespond(code, "", null, message, null)
        }
    }

    // Throws when an error message is present, otherwise requires a non-null result
    val orError: T
        get() {
            return if (result == null && !StringUtils.isNullOrEmpty(errorMessage)) {
                throw EmptyResultException(errorMessage)
            } else {
                checkNotNull(result)
            }
        }

    /**
     * Unlike orError, this throws whenever an error message exists, even if a result is present,
     * and otherwise may return null.
     */
    val nullOrError: T?
        get() {
            return if (!StringUtils.isNullOrEmpty(errorMessage)) {
                throw EmptyResultException(errorMessage)
            } else {
                result
            }
        }

    val isSuccess: Boolean get() = status == HttpURLConnection.HTTP_OK

    val errorMessage: String
        get() {
            // An empty messages list falls through to error, and then to an empty string.
            return messages?.firstOrNull() ?: error ?: ""
        }
}

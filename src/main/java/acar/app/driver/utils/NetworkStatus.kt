/*
 * Five plain states with no fields or behaviour, compared by identity.
 */
package acar.app.driver.utils

enum class NetworkStatus {
    SKELETON,
    ERROR,
    CONTENT,
    EMPTY,
    NONE
}

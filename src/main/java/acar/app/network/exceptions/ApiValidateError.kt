/*
 * Plain exception type whose only content is a message string.
 */
package acar.app.network.exceptions

class ApiValidateError(message: String) : Exception(message) {

}

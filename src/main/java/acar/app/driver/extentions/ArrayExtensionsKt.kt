/*
 * Renders bytes as lowercase hex, two digits each: [10, -1] gives "0aff".
 */
package acar.app.driver.extentions

import java.io.IOException

@Throws(IOException::class)
fun ByteArray.toHex(): String {
    return joinToString(separator = "") { "%02x".format(it) }
}

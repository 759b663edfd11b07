/*
 * Converts bitmaps to and from Base64 text. Encoding goes through JPEG at quality 100, so alpha is
 * dropped and the pixels are not exact. Decoding returns null on any failure.
 */
package acar.app.driver.extentions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.ByteArrayOutputStream

fun Bitmap.toBase64(): String {
    val bytes = ByteArrayOutputStream().use { stream ->
        this@toBase64.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.toByteArray()
    }
    return Base64.encodeToString(bytes, Base64.DEFAULT)
}

fun String?.fromBase64() = try {
    val decode = Base64.decode(this, Base64.DEFAULT)
    BitmapFactory.decodeByteArray(decode, 0, decode.size)
} catch (exc: Exception) {
    null
}

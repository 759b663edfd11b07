/*
 * Decodes a bitmap with decodeFromFileBitmap in the caller's coroutine and passes it straight to
 * onBitmap; nothing is passed when the file cannot be decoded.
 */
package acar.app.driver.views.askPhoto

import acar.app.driver.views.registration.decodeFromFileBitmap
import android.graphics.Bitmap

// Tiny adapter to deliver a decoded bitmap to a callback
internal suspend inline fun deliverDecodedBitmap(onBitmap: (Bitmap) -> Unit) {
    decodeFromFileBitmap()?.let(onBitmap)
}

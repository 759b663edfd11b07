/*
 * Decodes a bitmap with decodeFromFileBitmap in the caller's coroutine and passes it straight to
 * onBitmap.
 */
package acar.app.driver.views.askPhoto

import acar.app.driver.views.registration.decodeFromFileBitmap
import android.graphics.Bitmap

// Tiny adapter to deliver a decoded bitmap to a callback
private suspend inline fun deliverDecodedBitmap(onBitmap: (Bitmap) -> Unit) {
    val bmp = decodeFromFileBitmap()
    onBitmap(bmp)
}

/*
 * Puts the result of decodeFromFileBitmap into a Compose state holder, so readers of that state
 * see the new bitmap.
 */
package acar.app.driver.views.registration

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

/**
 * Private to this file, so same-named functions in other files of this package don't clash.
 */
private suspend fun loadPhotoBitmap(bitmap: MutableState<Bitmap?>) {
    bitmap.value = decodeFromFileBitmap()
}

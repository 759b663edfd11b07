/*
 * Loads a bitmap with decodeFromFileBitmap and stores it in the given Compose state.
 */
package acar.app.driver.views.registration

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

/**
 * Suspends while decoding, so it must run from a coroutine; the state changes only after decoding
 * finishes.
 */
private suspend fun loadPhotoBitmap(bitmap: MutableState<Bitmap?>) {
    bitmap.value = decodeFromFileBitmap()
}

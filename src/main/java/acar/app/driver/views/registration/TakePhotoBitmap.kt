/*
 * Fills a mutable Compose state with a bitmap returned by decodeFromFileBitmap.
 */
package acar.app.driver.views.registration

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

/**
 * File-private, so other files in the package can't call it.
 */
private suspend fun loadPhotoBitmap(bitmap: MutableState<Bitmap?>) {
    bitmap.value = decodeFromFileBitmap()
}

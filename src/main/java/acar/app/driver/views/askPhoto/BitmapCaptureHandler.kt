/*
 * Receives a captured bitmap and stores it in the shared state, null included. It then clears the
 * take-photo flag so capturing stops.
 */
package acar.app.driver.views.askPhoto

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

internal class BitmapCaptureHandler(
    private val bitmapDest: MutableState<Bitmap?>,
    private val takePhoto: MutableState<Boolean>
) : (Bitmap?) -> Unit {

  override fun invoke(bitmap: Bitmap?) {
    bitmapDest.value = bitmap
    takePhoto.value = false
  }

}

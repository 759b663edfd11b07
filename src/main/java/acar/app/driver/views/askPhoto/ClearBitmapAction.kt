/*
 * Discards the held bitmap by setting the shared bitmap state to null.
 */
package acar.app.driver.views.askPhoto

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

internal class ClearBitmapAction(private val bitmapDest: MutableState<Bitmap?>) : () -> Unit {
  override fun invoke() {
    bitmapDest.value = null
  }
}

/*
 * Reads the stored user image into the given state; the loading flag brackets the read.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.fromBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

fun loadUserBitmap(
    userBitmap: MutableState<Bitmap?>,
    userBitmapLoading: MutableState<Boolean>,
) {
    userBitmapLoading.value = true
    userBitmap.value = PrefHelper.Register.userBitmap.fromBase64()
    userBitmapLoading.value = false
}

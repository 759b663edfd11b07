/*
 * Reads the stored user image into the state held inside the Ref wrapper, so the Bitmap is written
 * through that reference; the loading flag brackets the read.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.fromBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

fun loadUserBitmap(
    userBitmap: Ref.ObjectRef<MutableState<Bitmap?>>,
    userBitmapLoading: MutableState<Boolean>,
) {
    userBitmapLoading.value = true
    userBitmap.element.value = PrefHelper.Register.userBitmap.fromBase64()
    userBitmapLoading.value = false
}

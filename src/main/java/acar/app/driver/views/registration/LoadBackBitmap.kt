/*
 * Loads the saved back image into Compose state from a coroutine. The image is the Base64 string
 * that SaveCtcBack writes, and a loading flag stays raised while it is decoded.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.fromBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadBackBitmap(
    private val isBackBitmapLoading: MutableState<Boolean>,
    private val backBitmap: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        isBackBitmapLoading.value = true
        backBitmap.value = PrefHelper.Register.ctcBack.fromBase64()
        isBackBitmapLoading.value = false
    }
}

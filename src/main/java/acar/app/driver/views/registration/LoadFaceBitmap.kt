/*
 * Loads the saved front image into Compose state from a coroutine. The image is the Base64 string
 * that SaveCtcFront writes, and a loading flag stays raised while it is decoded.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.fromBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadFaceBitmap(
    private val isFaceBitmapLoading: MutableState<Boolean>,
    private val faceBitmap: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        isFaceBitmapLoading.value = true
        faceBitmap.value = PrefHelper.Register.ctcFront.fromBase64()
        isFaceBitmapLoading.value = false
    }
}

/*
 * Reads the main image, stored as a Base64 string in PrefHelper.Register, into the Bitmap state;
 * the loading flag is true only while this call runs.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.fromBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

fun loadMainBitmap(
    mainBitmapLoading: MutableState<Boolean>,
    mainBitmap: MutableState<Bitmap?>,
) {

    mainBitmapLoading.value = true
    mainBitmap.value = PrefHelper.Register.mainBitmap.fromBase64()
    mainBitmapLoading.value = false
}

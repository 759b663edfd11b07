/*
 * Reads the second image, stored as a Base64 string in PrefHelper.Register, into the Bitmap state;
 * the loading flag is true only while this call runs.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.fromBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

fun loadSecondBitmap(
    secondBitmapLoading: MutableState<Boolean>,
    secondBitmap: MutableState<Bitmap?>,
) {

    secondBitmapLoading.value = true
    secondBitmap.value = PrefHelper.Register.secondBitmap.fromBase64()
    secondBitmapLoading.value = false
}

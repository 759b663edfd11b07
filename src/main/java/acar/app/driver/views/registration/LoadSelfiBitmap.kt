/*
 * Reads the selfie image, stored as a Base64 string in PrefHelper.Register, into the Bitmap state;
 * the loading flag is true only while this call runs.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.fromBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

fun loadSelfiBitmap(
    selfiBitmapLoading: MutableState<Boolean>,
    selfiBitmap: MutableState<Bitmap?>,
) {

    selfiBitmapLoading.value = true
    selfiBitmap.value = PrefHelper.Register.selfiBitmap.fromBase64()
    selfiBitmapLoading.value = false
}

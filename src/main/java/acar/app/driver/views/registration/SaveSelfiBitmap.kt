/*
 * Stores the selfie image as a Base64 string, the form loadSelfiBitmap decodes.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.toBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap

fun saveSelfiBitmap(bitmap: Bitmap) {
    PrefHelper.Register.selfiBitmap = bitmap.toBase64()
}

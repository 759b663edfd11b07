/*
 * Stores the second image as a Base64 string, the form loadSecondBitmap decodes.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.toBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap

fun saveSecondBitmap(bitmap: Bitmap) {
    PrefHelper.Register.secondBitmap = bitmap.toBase64()
}

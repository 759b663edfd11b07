/*
 * Stores the main image as a Base64 string, the form loadMainBitmap decodes.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.toBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap

fun saveMainBitmap(bitmap: Bitmap) {
    PrefHelper.Register.mainBitmap = bitmap.toBase64()
}

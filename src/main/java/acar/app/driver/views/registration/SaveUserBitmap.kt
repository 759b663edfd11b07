/*
 * Stores the user image as a Base64 string, the form loadUserBitmap decodes.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.toBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap

fun saveUserBitmap(bitmap: Bitmap) {
    PrefHelper.Register.userBitmap = bitmap.toBase64()
}

/*
 * Encodes the given bitmap to Base64 and stores it as the front image, which LoadFaceBitmap later
 * decodes.
 */
package acar.app.driver.views.registration

import acar.app.driver.extentions.toBase64
import acar.app.driver.utils.PrefHelper
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class SaveCtcFront(private val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        PrefHelper.Register.ctcFront = bitmap.toBase64()
    }
}

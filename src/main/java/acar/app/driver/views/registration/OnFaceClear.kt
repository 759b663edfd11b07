/*
 * Clears the front photo by setting the upload side back to empty and setting the decoded bitmap
 * to null.
 */
package acar.app.driver.views.registration

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

class OnFaceClear(
    private val uploadPhoto: MutableState<CTCPhotoSide>,
    private val faceBitmap: MutableState<Bitmap?>
) : () -> Unit {

    override fun invoke() {
        uploadPhoto.value = CTCPhotoSide.CTCEmptySide
        faceBitmap.value = null
    }
}

/*
 * Sets the upload side to the face side, then shows the bottom sheet, so the side is chosen before
 * the sheet appears.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState

class OnFaceClick(
    private val showBottomSheet: MutableState<Boolean>,
    private val uploadPhoto: MutableState<CTCPhotoSide>,
) : () -> Unit {

    override fun invoke() {
        uploadPhoto.value = CTCPhotoSide.CTCFaceSide
        showBottomSheet.value = true
    }
}

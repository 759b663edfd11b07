package acar.app.driver.views.askPhoto

import acar.app.driver.utils.FileUtils
import acar.app.network.response.registration.AutoPhotoRequestEntity
import acar.app.network.response.registration.AutoPhotoResponse
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class SubmitPhotoAction(
    private val bitmapDest: MutableState<Bitmap?>,
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val actionEnabled: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: AskPhotoViewModel,
    private val photoRequest: AutoPhotoRequestEntity,
    private val onTakePhotoClick: (AutoPhotoResponse?) -> Unit,
    private val takePhoto: MutableState<Boolean>
) : () -> Unit {
  /**
   * With no bitmap captured, this requests a capture by setting takePhoto. With one, it disables
   * the action, writes the bitmap to a file and asks the view model to upload it.
   * AutoPhotoResponseHandler then re-enables the action and forwards the response.
   */
  override fun invoke() {
    val dest = bitmapDest.value
    if (dest != null) {
      // Upload the captured photo; the action is re-enabled once the response arrives.
      actionEnabled.value = false
      // The bitmap is read once into dest, so a later change to bitmapDest doesn't change which
      // bitmap gets saved and sent.
      val file = FileUtils.saveBitmapToFile(context, dest)
      if (file != null) {
        // photoRequest.id ties the upload to this request. The response reaches onTakePhotoClick
        // only through the handler, after actionEnabled is set back to true.
        viewModel.savePhoto(
            photoRequest.id,
            file,
            AutoPhotoResponseHandler(
                actionEnabled,
                onTakePhotoClick
            )
        )
      } else
        actionEnabled.value = true
    } else
      takePhoto.value = true
  }
}

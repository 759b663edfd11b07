/*
 * Handles an upload result. It re-enables the submit action first, then passes the response, which
 * may be null, on to the caller's callback.
 */
package acar.app.driver.views.askPhoto

import acar.app.network.response.registration.AutoPhotoResponse
import androidx.compose.runtime.MutableState

internal class AutoPhotoResponseHandler(
    private val actionEnabled: MutableState<Boolean>,
    private val onTakePhotoClick: (AutoPhotoResponse?) -> Unit,
) : (AutoPhotoResponse?) -> Unit {

  override fun invoke(response: AutoPhotoResponse?) {
    actionEnabled.value = true
    onTakePhotoClick(response)
  }
}

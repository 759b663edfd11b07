/*
 * Uploads a photo file for a numbered request through the injected interactor and hands the
 * returned response to a caller-supplied callback.
 */
package acar.app.driver.views.askPhoto

import acar.app.driver.interactor.AskPhotoInteractor
import acar.app.network.response.registration.AutoPhotoResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AskPhotoViewModel @Inject constructor(
    private val askPhotoInteractor: AskPhotoInteractor,
) : ViewModel() {

    fun savePhoto(
        requestId: Int,
        photoFile: File,
        onSuccess: (response: AutoPhotoResponse?) -> Unit,
    ) {
        // The upload is tied to viewModelScope, so it is cancelled when the ViewModel is cleared;
        // onSuccess then never runs, nor when postAutoPhoto throws.
        viewModelScope.launch {
            askPhotoInteractor.postAutoPhoto(
                requestId,
                photoFile,
                {}
            ).let {
                onSuccess(it)
            }
        }
    }
}

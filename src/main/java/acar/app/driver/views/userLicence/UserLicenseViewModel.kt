/*
 * Holds the state of the web page screen across recompositions: whether the page is still loading.
 */
package acar.app.driver.views.userLicence

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserLicenseViewModel @Inject constructor() : ViewModel() {
    var isLoading by mutableStateOf(true)
}

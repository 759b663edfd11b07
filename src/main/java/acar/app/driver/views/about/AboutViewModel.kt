/*
 * Declares a Hilt-injectable ViewModel with no dependencies, state or methods.
 */
package acar.app.driver.views.about

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(

): ViewModel()

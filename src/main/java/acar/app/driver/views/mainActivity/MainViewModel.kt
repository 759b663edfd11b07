/*
 * Injectable ViewModel that has no dependencies, state or behaviour.
 */
package acar.app.driver.views.mainActivity

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor(

) : ViewModel()

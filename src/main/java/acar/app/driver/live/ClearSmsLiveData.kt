/*
 * Provides one app-wide Boolean LiveData, unset until first posted, shared by all observers.
 */
package acar.app.driver.live

import androidx.lifecycle.MutableLiveData

object ClearSmsLiveData: MutableLiveData<Boolean>()

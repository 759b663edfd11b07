/*
 * Provides one app-wide String LiveData, unset until first posted, shared by all observers.
 */
package acar.app.driver.live

import androidx.lifecycle.MutableLiveData

object FetchSmsLiveData: MutableLiveData<String>()

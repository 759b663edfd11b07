/*
 * Provides one app-wide Boolean LiveData, initially false, that any component can set or observe.
 */
package acar.app.driver.live

import androidx.lifecycle.MutableLiveData

object LogoutLiveData: MutableLiveData<Boolean>(false)

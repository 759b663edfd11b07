/*
 * Provides one app-wide Boolean LiveData, initially false, that any screen can set or observe.
 */
package acar.app.driver.live

import androidx.lifecycle.MutableLiveData

object OpenNavi: MutableLiveData<Boolean>(false)

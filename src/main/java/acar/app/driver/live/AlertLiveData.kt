/*
 * Holds one app-wide String LiveData that any component can post to or observe.
 */
package acar.app.driver.live

import androidx.lifecycle.MutableLiveData

object AlertLiveData: MutableLiveData<String>()

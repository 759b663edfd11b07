/*
 * Provides one app-wide DriverNotification LiveData, explicitly starting as null before any post.
 */
package acar.app.driver.live

import acar.app.driver.notification.DriverNotification
import androidx.lifecycle.MutableLiveData

object PushDialogLiveData: MutableLiveData<DriverNotification>(null)

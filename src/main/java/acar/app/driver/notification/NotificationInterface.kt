/*
 * Declares the notification operations that callers use through NotificationInterface;
 * Notification implements all of them.
 */
package acar.app.driver.notification

import android.app.Service

interface NotificationInterface {
    fun launchServiceOnForeground(service: Service, notificationTitle: String, notificationMessage: String)
    fun infoNotification(driverNotification: DriverNotification)
    fun cancelNotification(driverNotification: DriverNotification)
    fun newsNotification(driverNotification: DriverNotification)
    fun delayedOrderNotification(driverNotification: DriverNotification)
    fun changeOrderNotification(driverNotification: DriverNotification)
}

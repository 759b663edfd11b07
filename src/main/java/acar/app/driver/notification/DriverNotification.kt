/*
 * Holds one driver notification as a Parcelable value, filled either by hand or from the data map
 * of a push message.
 */
package acar.app.driver.notification

import android.os.Parcelable

import com.google.firebase.messaging.RemoteMessage

import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverNotification(
    var id: Long = 0L,
    var type: String? = null,
    var delayedOrderId: Long = 0L,
    var message: String? = null,
    var url: String? = null,
    var dateCreated: Long = 0L,
    var isRead: Boolean = false,
    var title: String? = null,
) : Parcelable {

    constructor(message: RemoteMessage) : this() {
        with(message) {
            val data = data
            // Qualified because the constructor parameter message shadows the property here.
            this@DriverNotification.message = data["message"]
            url = data["url"]
            type = data["custom_id"]
            title = data["title"]
            // Absent keys give 0, but a present non-numeric value makes toLong throw; dateCreated
            // and isRead are never set from the message.
            delayedOrderId = data["delayed_order_id"]?.toLong() ?: 0L
            id = data["notification_id"]?.toLong() ?: 0L
        }
    }

    companion object {
        internal const val TYPE_NEWS = "news"
        internal const val TYPE_DELAYED_ORDER = "delayedOrder"
        internal const val TYPE_CANCEL_ORDER = "cancelOrder"
        internal const val TYPE_CHANGED_ORDER = "changedOrder"
        internal const val TYPE_INFO = "info"
    }
}

/*
 * Receives FCM pushes, sends a log line for each one through PushInteractor.pushLogRequest, wakes
 * the screen and shows a notification chosen by the payload type. New registration tokens are
 * stored in PrefHelper.pushToken.
 */
package acar.app.driver.service

import acar.app.driver.extentions.isAppBackground
import acar.app.driver.extentions.wakeUpScreen
import acar.app.driver.interactor.PushInteractor
import acar.app.driver.notification.DriverNotification
import acar.app.driver.notification.Notification
import acar.app.driver.utils.PrefHelper

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var notification: Notification

    @Inject
    lateinit var pushInteractor: PushInteractor

    /**
     * SupervisorJob keeps one failed log request from cancelling the scope, so later pushes still
     * launch their own.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("onNewToken: $token")
        PrefHelper.pushToken = token
    }

    /**
     * Logging is launched on the IO scope and not awaited, so the notification can appear before
     * the log request finishes.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = DriverNotification(remoteMessage)
        logPushMessage("message=${payload.id}; type=${payload.type}; title=${payload.title}")
        wakeUpScreen()
        receiveMessage(remoteMessage)
    }

    private fun receiveMessage(remoteMessage: RemoteMessage) {
        val isBackground = isAppBackground()
        Timber.d("Message data payload: ${remoteMessage.data}")

        val payload = DriverNotification(remoteMessage)

        // Matching is exact and case-sensitive; any other type, or none, shows no notification.
        when (payload.type) {
            "cancelOrder" -> notification.cancelNotification(payload)
            // Delayed orders are only shown while the app is in the background
            "delayedOrder" -> if (isBackground) notification.delayedOrderNotification(payload)
            "info" -> notification.infoNotification(payload)
            "news" -> notification.newsNotification(payload)
            "changedOrder" -> notification.changeOrderNotification(payload)
        }
    }

    /**
     * The callback is empty, so nothing reacts to the request's outcome.
     */
    private fun logPushMessage(message: String) {
        scope.launch {
            pushInteractor.pushLogRequest(message) { }
        }
    }
}

package acar.app.driver.service

import acar.app.driver.StartFlow
import acar.app.driver.live.AlertLiveData
import acar.app.driver.notification.Notification
import android.app.ActivityManager
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PushTest : BackgroundTest() {

    /**
     * Returns null for a tag and id with nothing posted, which the assertNull checks rely on.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun messaging() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    private fun push(vararg data: Pair<String, String>) =
        messaging().onMessageReceived(RemoteMessage.Builder("driver@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** No screen of the app is in the foreground. */
    private fun inBackground() = shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())

    /**
     * Creates a district order an hour ahead and accepts it as a pre-order through the
     * delayed-order interactor, so it belongs to the logged-in demo driver.
     */
    private fun takenPreOrder(): Long {
        val id = server.addDistrictOrder(1, System.currentTimeMillis() + 3_600_000, "Nikolskaya st, 4", 55.758, 37.623, "Kursky station", 55.758, 37.661, 500.0, 1)
        runBlocking { interactors.delayed.acceptDelayedOrder(id) {} }
        return id
    }

    private fun orderPush(type: String, orderId: Long) =
        push("custom_id" to type, "title" to "Order", "message" to "Please answer", "delayed_order_id" to "$orderId", "notification_id" to "7")

    private fun shown(tag: String, id: Int) = notifications.getNotification(tag, id)

    @Test
    fun aDelayedOrderPushIsReportedAndItsConfirmActionConfirmsTheOrder() {
        val order = takenPreOrder()
        server.requestDelayedConfirmation(order)
        // The process list is emptied before the push so the app counts as backgrounded and posts
        // the notification.
        inBackground()
        orderPush("delayedOrder", order)

        until("the push reported") { server.pushLogOf(phone).isNotEmpty() }
        assertEquals(listOf("message=7; type=delayedOrder; title=Order"), server.pushLogOf(phone))
        // actions[0] is the confirm action; sending its PendingIntent acts as the driver's tap.
        shown(Notification.NOTIFICATION_DELAYED_ORDER_TAG, Notification.NOTIFICATION_DELAYED_ORDER_ID).actions[0].actionIntent.send()
        // The loop waits for the status to leave 24 and then requires 3; the confirmed
        // notification must also be gone.
        until("the order confirmed") { server.orderStatus(order) != 24 }
        assertEquals(3, server.orderStatus(order))
        assertNull(shown(Notification.NOTIFICATION_DELAYED_ORDER_TAG, Notification.NOTIFICATION_DELAYED_ORDER_ID))
    }

    @Test
    fun aChangedOrderIsDroppedByItsCancelActionAndADelayedOrderIsNotNotifiedWhileTheAppIsOpen() {
        val order = takenPreOrder()
        server.requestDelayedConfirmation(order)
        orderPush("delayedOrder", order)
        // No inBackground call here, and the test expects no delayed-order notification for this
        // push.
        assertNull(shown(Notification.NOTIFICATION_DELAYED_ORDER_TAG, Notification.NOTIFICATION_DELAYED_ORDER_ID))

        val changed = takenPreOrder()
        server.changeOrder(changed, 700.0, "Paveletsky station")
        orderPush("changedOrder", changed)
        shown(Notification.NOTIFICATION_CHANGE_ORDER_TAG, Notification.NOTIFICATION_CHANGE_ORDER_ID).actions[1].actionIntent.send()
        until("the order dropped") { server.orderStatus(changed) == 1 }
    }

    @Test
    fun tappingAnOlderNotificationShowsItsOwnMessageInTheApp() {
        main = StartFlow.start()
        // Two pushes are posted in a row, and the test taps the older news one to check that the
        // later push doesn't replace its text.
        push("custom_id" to "news", "title" to "New tariff", "message" to "Comfort rates rise on Monday", "notification_id" to "21")
        push("custom_id" to "cancelOrder", "title" to "Order withdrawn", "message" to "The passenger withdrew order 77", "notification_id" to "22")

        val tap = shown(Notification.NOTIFICATION_NEWS_TAG, Notification.NOTIFICATION_NEWS_ID).contentIntent
        // The content intent's saved Intent is delivered to the running activity as a new intent,
        // as a notification tap would deliver it.
        main!!.newIntent(shadowOf(tap).savedIntent)
        until("the push dialog") { dialogTexts().contains("Comfort rates rise on Monday") }
        assertFalse(dialogTexts().contains("The passenger withdrew order 77"))
    }

    @Test
    fun theNewPushTokenIsSavedOnTheServerWhenTheMapOpens() {
        // The token arrives before any screen exists; the test waits for it to reach the server
        // once MainActivity starts.
        messaging().onNewToken("fcm-token-1")
        main = StartFlow.start()

        until("the token saved") { server.pushTokenOf(phone) == "fcm-token-1" }
    }

    @Test
    fun aServerErrorIsShownInTheAlertButAnUnreachableServerIsNot() {
        main = StartFlow.start()
        val order = takenPreOrder() // not waiting for confirmation
        inBackground()
        orderPush("delayedOrder", order)
        shown(Notification.NOTIFICATION_DELAYED_ORDER_TAG, Notification.NOTIFICATION_DELAYED_ORDER_ID).actions[0].actionIntent.send()

        val message = "Order $order does not wait for confirmation"
        until("the alert") { dialogTexts().contains(message) }
        click(dialog().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Close" })
        until("the alert closed") { AlertLiveData.value == null }

        // After the server is stopped, syncs keep running for four seconds of looper time, and the
        // alert must stay empty throughout.
        graph.stop()
        val end = System.currentTimeMillis() + 4_000
        until("syncs with the stopped server") { System.currentTimeMillis() > end }
        assertNull(AlertLiveData.value)
    }

    /**
     * Walks the view tree depth first and collects every Compose root, because a dialog window may
     * hold more than one.
     */
    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Flattens a semantics tree depth first, root included.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** What the open dialogs show (every screen left running observes the app-wide alert too). */
    private fun dialog(): List<SemanticsNode> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { roots(it.window!!.decorView) }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Text values are joined into one string per node; nodes without text are skipped.
     */
    private fun dialogTexts() = dialog().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        // A text node may carry no click action itself, so the search climbs to the nearest
        // ancestor that has one; it fails with a null error if none does.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

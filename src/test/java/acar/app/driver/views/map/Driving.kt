package acar.app.driver.views.map

import acar.app.driver.R
import acar.app.driver.StartFlow
import acar.app.driver.TestGraph
import acar.app.driver.helper.CountDownTimer
import acar.app.driver.helper.Timer
import acar.app.driver.helper.TimerClientInCarPause
import acar.app.driver.model.CurrentOrder
import acar.app.driver.service.SyncService
import acar.app.driver.service.resetShared
import acar.app.driver.service.wakeDroppedPosts
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.login.Screen
import acar.app.driver.views.mainActivity.MainActivity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.android.controller.ActivityController

/** A driver of the backend stand-in with the program open on the map: logged in, started offline. */
class Driving {
    val graph = TestGraph(ApplicationProvider.getApplicationContext())
    val server = graph.server
    val phone = "79990000123"
    private var main: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = main!!.get()
    val model: MapViewModel get() = activity.mapViewModel

    init {
        server.addDriver(phone, "Oleg", "Ivanov")
    }

    fun start(): Driving {
        wakeDroppedPosts()
        // the current order, its timers and the pause live in process-wide objects that outlive a test
        resetShared()
        CurrentOrder.clearOrder()
        CurrentOrder.isTimerClientInCarPaused.value = false
        listOf(CountDownTimer, Timer, TimerClientInCarPause).forEach { it.cancelTimer() }
        PrefHelper.token = server.tokenFor(phone)
        main = StartFlow.start()
        Screen.idle()
        return this
    }

    fun stop() {
        main?.let {
            // without a token the sync service drops its last answer, which the next test's map would read
            PrefHelper.token = ""
            Screen.waitFor("the sync answer dropped") { SyncService.syncEntity.value == null }
            it.pause().stop().destroy()
            Screen.idle()
        }
        graph.stop()
    }

    fun text(@StringRes id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    private fun isDescribed(description: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    /** Clicks the nearest clickable node at or above the image described as [description]. */
    fun clickDescribed(description: String) {
        fun clickable(n: SemanticsNode?): SemanticsNode? = if (n == null || n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent)
        val node = Screen.nodes().filter(isDescribed(description)).firstNotNullOfOrNull(::clickable)
        checkNotNull(node) { "nothing clickable described as '$description' among ${Screen.texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.idle()
    }

    /** Compose roots of all windows (activity, dialogs, sheets). */
    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun find(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let(::listOf)
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } }.orEmpty()
        return views.filterIsInstance<View>().filter { it.isShown }.flatMap(::find)
    }

    /**
     * Compose lays out a change that keeps its view's size only when the view draws, and Robolectric
     * does not draw: this runs that layout, as the next frame would.
     */
    private fun layout() = roots().forEach { it.measureAndLayoutForTest() }

    /** Runs posted work and layouts until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) = Screen.waitFor(what) { layout(); condition() }

    /** Drags a finger sideways from the centre of the image described as [description] by [dp]. */
    private fun drag(description: String, dp: Float) {
        layout()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val (view, node) = roots().firstNotNullOf { r -> all(r.semanticsOwner.unmergedRootSemanticsNode).firstOrNull(isDescribed(description))?.let { r.view to it } }
        val dx = dp * view.resources.displayMetrics.density
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) =
            MotionEvent.obtain(down, down + step * 16L, action, at.x + dx * step / 10, at.y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, i)
        send(MotionEvent.ACTION_UP, 10)
        Screen.idle()
    }

    fun goOnline() {
        Screen.toggle()
        waitFor("the driver online") { server.isOnline(phone) }
    }

    /** Waits for the offer of the order and swipes it: right accepts, left refuses. */
    fun swipeOffer(orderId: Long, accept: Boolean) {
        waitFor("the offer of $orderId") { model.orderLong.value?.id == orderId && Screen.shows(text(R.string.order_apply)) }
        drag("right_image", if (accept) 120f else -120f)
    }

    /** Presses the order's status button and confirms, then waits for the stand-in to reach the status. */
    fun nextStatus(@StringRes button: Int, orderId: Long, status: Int) {
        waitFor("the button ${text(button)}") { Screen.shows(text(button)) }
        Screen.click(text(button))
        Screen.click(text(R.string.confirm))
        waitFor("status $status of $orderId") { server.orderStatus(orderId) == status }
    }
}

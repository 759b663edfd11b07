package acar.app.driver.views.lists

import acar.app.driver.StartFlow
import acar.app.driver.TestGraph
import acar.app.driver.service.resetShared
import acar.app.driver.service.wakeDroppedPosts
import acar.app.driver.views.mainActivity.MainActivity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The program as the driver sees it: MainActivity started through the splash with the demo driver's
 * token, read and clicked through the semantics trees of every window it shows (dialogs and sheets too).
 */
class Screen(private val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    /** Closes the activity, as the driver leaving the app does, so its screens stop their timers. */
    fun close() {
        controller.pause().stop().destroy()
        idle()
    }

    /** Runs the work that is due, a bounded number of tasks (a spinner asks for frames without end). */
    private fun idle() = acar.app.driver.views.login.Screen.idle()

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** Compose roots of all windows, the newest (topmost) last. */
    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }.mapNotNull(::root)
    }

    private fun nodes(): List<Pair<ViewRootForTest, SemanticsNode>> {
        val all = ArrayList<Pair<ViewRootForTest, SemanticsNode>>()
        for (r in roots()) {
            r.measureAndLayoutForTest() // as the next drawn frame would
            fun walk(n: SemanticsNode) { all += r to n; n.children.forEach(::walk) }
            walk(r.semanticsOwner.unmergedRootSemanticsNode)
        }
        return all
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun desc(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("")

    fun texts(): List<String> = nodes().mapNotNull { text(it.second) }

    val route get() = activity.mainNavController.currentDestination?.route

    /** Runs posted work until [condition] holds (network replies arrive on IO threads). */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what on $route; screen shows ${texts()}" }
            // one frame at a time, so the lists' periodic reload (every 15 s) stays out of reach
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    fun waitForText(text: String) = waitUntil("'$text'") { text in texts() }

    fun waitForRoute(route: String) = waitUntil("route $route") { this.route == route }

    private fun find(what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        waitUntil(what) { nodes().any { match(it.second) } }
        return nodes().last { match(it.second) }.second
    }

    private fun clickNode(start: SemanticsNode, what: String) {
        var node: SemanticsNode? = start
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "nothing clickable holds $what" }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Where the element that shows exactly [text] lies in its window. */
    fun bounds(text: String) = find("'$text'") { text(it) == text }.boundsInRoot

    /** Bounds of every element that shows exactly [text], in all windows. */
    fun allBounds(text: String) = nodes().filter { text(it.second) == text }.map { it.second.boundsInRoot }

    /** Clicks the clickable element that shows exactly [text] (the topmost window's first). */
    fun click(text: String) = clickNode(find("'$text'") { text(it) == text }, "'$text'")

    /** Clicks the clickable element around the image described as [description] (the last on screen, or the one in the row showing [beside]). */
    fun clickImage(description: String, beside: String? = null) = clickNode(find("image $description") {
        desc(it) == description && (beside == null || it.parent?.children?.any { s -> text(s) == beside } == true)
    }, description)

    /** Drags the list that shows [text] down by [dy] pixels, as a driver pulls it to refresh. */
    fun pullDown(text: String, dy: Float = 600f) = drag(find("'$text'") { text(it) == text }, 0f, dy)

    /** Swipes the image described as [description] sideways by [dx] pixels. */
    fun swipeImage(description: String, dx: Float) = drag(find("image $description") { desc(it) == description }, dx, 0f)

    private fun drag(node: SemanticsNode, dx: Float, dy: Float) {
        val view = roots().last { r -> nodes().any { it.first === r && it.second.id == node.id } }.view
        var x = node.boundsInRoot.center.x
        var y = node.boundsInRoot.center.y
        val down = SystemClock.uptimeMillis()
        var time = down
        fun send(action: Int) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_DOWN)
        repeat(30) { x += dx / 30; y += dy / 30; time += 16; send(MotionEvent.ACTION_MOVE) }
        time += 16
        send(MotionEvent.ACTION_UP)
    }

    companion object {
        /** Starts the program for the demo driver (logged in) and waits for the map's order buttons. */
        fun onMap(graph: TestGraph): Screen {
            wakeDroppedPosts()
            resetShared()
            acar.app.driver.utils.PrefHelper.token = graph.server.tokenFor(graph.server.seedDemo())
            return Screen(StartFlow.start()).apply { waitForRoute("MapScreen"); waitForText("Current") }
        }
    }
}

package acar.app.driver.views.profile

import acar.app.driver.StartFlow
import acar.app.driver.TestGraph
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.mainActivity.MainActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** MainActivity as the driver sees it, read and clicked through the semantics trees of its windows (dialogs, sheets). */
class Screen(private val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    fun close() {
        controller.pause().stop().destroy()
        idle()
    }

    /** Runs due work, at most limit tasks: a spinner asks for frames without end. */
    private fun idle(limit: Int = 1000) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(limit) { if (looper.isIdle) return; looper.runOneTask() }
    }

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val all = ArrayList<SemanticsNode>()
        for (r in views.filterIsInstance<View>().filter { it.isShown }.mapNotNull(::root)) {
            r.measureAndLayoutForTest()
            fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
            walk(r.semanticsOwner.unmergedRootSemanticsNode)
        }
        return all
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun desc(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("")

    fun texts(): List<String> = nodes().mapNotNull(::text)

    val route get() = activity.mainNavController.currentDestination?.route

    /** Runs posted work until [condition] holds (network replies arrive on IO threads). */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what on $route; screen shows ${texts()}" }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    fun waitForText(text: String) = waitUntil("'$text'") { text in texts() }

    fun waitForRoute(route: String) = waitUntil("route $route") { this.route == route }

    private fun clickOn(what: String, match: (SemanticsNode) -> Boolean) {
        waitUntil(what) { nodes().any(match) }
        var node: SemanticsNode? = nodes().last(match)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "nothing clickable holds $what" }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the element showing exactly [text] (the topmost window's last). */
    fun click(text: String) = clickOn("'$text'") { text(it) == text }

    /** Clicks the image described as [description] (the last on screen, or the one in the row showing [beside]). */
    fun clickImage(description: String, beside: String? = null) = clickOn("image $description") {
        desc(it) == description && (beside == null || it.parent?.children?.any { s -> text(s) == beside } == true)
    }

    companion object {
        /** Starts the program for the demo driver (logged in) and waits for the map's order buttons. */
        fun onMap(graph: TestGraph): Screen {
            PrefHelper.token = graph.server.tokenFor(graph.server.seedDemo())
            return Screen(StartFlow.start()).apply { waitForRoute("MapScreen"); waitForText("Current") }
        }
    }
}

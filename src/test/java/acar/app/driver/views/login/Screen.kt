package acar.app.driver.views.login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf

/** Reads and works the Compose content of every window the app shows (activity and dialogs), as a user would. */
object Screen {
    private fun activityOf(c: Context): Activity? = c as? Activity ?: (c as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    /** Compose roots in the windows of the newest activity (earlier tests' activities stay open). */
    private fun composeRoots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val roots = views.flatMap { find(it) }
        val newest = roots.lastOrNull()?.let { activityOf(it.view.context) }
        return roots.filter { activityOf(it.view.context) === newest }
    }

    private fun find(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    fun nodes(): List<SemanticsNode> = composeRoots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun textOf(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString(" ") { it.text }

    fun texts(): List<String> = nodes().map { textOf(it) }.filter { it.isNotEmpty() }

    fun shows(text: String) = texts().any { text in it }

    /** The nodes after the layout the next drawn frame would run (Robolectric does not draw). */
    private fun laidOut(): List<SemanticsNode> = composeRoots().onEach { it.measureAndLayoutForTest() }.let { nodes() }

    /** Where the node showing exactly text lies in its window (the last one: a screen still leaving comes first). */
    fun bounds(text: String) = (laidOut().lastOrNull { textOf(it) == text } ?: error("no \"$text\" among ${texts()}")).boundsInRoot

    /** Where the last editable field lies in its window. */
    fun fieldBounds() = laidOut().last { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInRoot

    /** The nearest node at or above the one showing text that can be clicked. */
    fun clickable(text: String): SemanticsNode {
        var n: SemanticsNode? = nodes().firstOrNull { textOf(it) == text } ?: error("no \"$text\" among ${texts()}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n ?: error("\"$text\" is not clickable")
    }

    fun enabled(text: String) = !clickable(text).config.contains(SemanticsProperties.Disabled)

    fun click(text: String) {
        val n = clickable(text)
        check(!n.config.contains(SemanticsProperties.Disabled)) { "\"$text\" is disabled" }
        n.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the first clickable node after the one showing text (an unlabelled tile under its title). */
    fun clickAfter(text: String) {
        val all = nodes()
        val at = all.indexOfFirst { textOf(it) == text }.also { check(it >= 0) { "no \"$text\" among ${texts()}" } }
        all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the index-th editable field on screen. */
    fun type(value: String, index: Int = 0) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Clicks the index-th node with a toggle state (check boxes). */
    fun toggle(index: Int = 0) {
        val boxes = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsActions.OnClick) != null }
        boxes[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the work that is due, at most limit tasks: a spinner (a page loading) asks for frames without end. */
    fun idle(limit: Int = 1000) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(limit) { if (looper.isIdle) return; looper.runOneTask() }
    }

    /** Runs posted work until the condition holds (network replies come back on IO threads). */
    fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; screen shows ${texts()}" }
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 100)
            idle()
            Thread.sleep(20)
        }
    }
}

/*
 * Groups unrelated helpers in one singleton: shared Compose state values and typeface slots, hex
 * encoding, a comparator check for collections, conversion of a text field value into the
 * platform's ExtractedText, and adding paging actions to an accessibility node. awaitFirstReady
 * suspends on a SuspendCall in a loop until a suitable ListResult arrives.
 */
package unnamed

import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.Comparator
import java.util.SortedSet

public object CommonUtils {

    public val defaultStore: ComposeState = ComposeState(741411689, PreviewContentLambda(13), false)

    init {
        ComposeState(-1063785530, PreviewContentLambda(14), false)
    }

    public val emptyMap: EmptyTable = EmptyTable(0, LongArray(0), arrayOfNulls<Any>(0))

    public var secondaryTypeface: ThemeSpec? = null
    public var primaryTypeface: ThemeSpec? = null

    @Composable
    public fun renderWithRestart(key: Int, durationMillis: Int, content: ComposeState) {
        // remember keeps one OrderCallback across recompositions, so ContentHost.render gets the
        // same instance each time.
        ContentHost.render(key, null, remember { OrderCallback(22) }, null, "", null, content)
    }

    public const val FLAG_NONE: Int = 0

    public val lowerHexDigits: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    public val upperHexDigits: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    public const val FLAG_DEFAULT: Int = 0

    /**
     * Validator.check runs first, so when it throws no TrackedValue is built; start, userData and
     * line only feed the check.
     */
    public fun newTrackedValue(start: String, userData: String, line: Array<Any>, work: Long, end: String): TrackedValue {
        Validator.check(start, userData, line)
        return TrackedValue(work, end)
    }

    // Keeps awaiting until a result with matching flags arrives whose entries all pass the check.
    public suspend fun awaitFirstReady(items: SuspendCall): Any? {
        while (true) {
            val listResult = items.awaitNext(Dispatchers2.Main) as ListResult
            val flags = listResult.flags
            // A result whose flags share no bit with mask 66, or with any entry failing
            // isVisibleStart, is dropped and the next one awaited.
            if ((flags and 66) != 0) {
                val requestHeaders = listResult.entries
                var i = 0
                while (i < requestHeaders.size) {
                    if (!ComposeUtilsKt2.isVisibleStart(requestHeaders[i])) break
                    i++
                }
                // i reaching the size means no entry broke the loop, and the first entry is
                // returned.
                if (i >= requestHeaders.size) return requestHeaders[0]
            }
        }
    }

    public var initialized: Boolean = false

    /**
     * Emits two uppercase digits per byte, so the builder is sized to twice the input; an empty
     * array gives an empty string.
     */
    public fun bytesToHex(buffer: ByteArray): String {
        val sb = StringBuilder(buffer.size + buffer.size)
        for (i in buffer.indices) {
            // The 0xF0 mask strips the sign extension from toInt, so byte 0xAB (-85) gives high
            // nibble 10 and low nibble 11, producing "AB".
            val shift = (buffer[i].toInt() and 0xF0) ushr 4
            sb.append(upperHexDigits[shift])
            sb.append(upperHexDigits[buffer[i].toInt() and 0x0F])
        }
        return sb.toString()
    }

    /**
     * A SortedSet with a null comparator uses natural ordering, so it is compared against
     * NaturalOrder.instance; collections of any other type count as differently ordered.
     */
    public fun isSameOrdering(cookies: Comparator<*>, parts: Collection<*>): Boolean {
        return when (parts) {
            is SortedSet<*> -> cookies == (parts.comparator() ?: NaturalOrder.instance)
            is OrderedCollection -> cookies == parts.comparator
            else -> false
        }
    }

    /**
     * The whole text is reported as the extracted range, and partialStartOffset -1 tells the input
     * method it replaces all prior text.
     */
    public fun toExtractedText(value: TextFieldValue): ExtractedText {
        val annotation = ExtractedText()
        annotation.text = value.annotatedString.text
        annotation.startOffset = 0
        annotation.partialEndOffset = value.annotatedString.text.length
        annotation.partialStartOffset = -1
        annotation.selectionStart = SelectionRange.startOf(value.selection)
        annotation.selectionEnd = SelectionRange.endOf(value.selection)
        // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text holds no newline.
        annotation.flags = if (!StringUtils2.containsChar(value.annotatedString.text, '\n')) 1 else 0
        return annotation
    }

    public fun addAccessibilityPageActions(create: NodeBuilder, id: SemanticsWrapper) {
        val semanticsNodeWithAdjustedBounds = id.node
        val field = semanticsNodeWithAdjustedBounds.config
        val state = semanticsNodeWithAdjustedBounds.config.getOrNull(Actions.role)
        val event = state as RoleInfo?
        val drivers = BitmapUtils.supportsPaging(id)
        // Page actions are added only when paging is supported and the node's role is absent or
        // not 8.
        if (drivers && (event == null || event.value != 8)) {
            // Each of the four directions is added independently, only when the config holds its
            // entry, using that entry's label.
            val kind9 = field.getOrNull(ActionKeys.pageUp)
            val action = kind9 as ActionEntry?
            if (action != null) {
                create.addAction(AccessibilityAction(android.R.id.accessibilityActionPageUp, action.label))
            }
            val kind10 = field.getOrNull(ActionKeys.pageDown)
            val action1 = kind10 as ActionEntry?
            if (action1 != null) {
                create.addAction(AccessibilityAction(android.R.id.accessibilityActionPageDown, action1.label))
            }
            val kind11 = field.getOrNull(ActionKeys.pageLeft)
            val action2 = kind11 as ActionEntry?
            if (action2 != null) {
                create.addAction(AccessibilityAction(android.R.id.accessibilityActionPageLeft, action2.label))
            }
            val kind12 = field.getOrNull(ActionKeys.pageRight)
            val action3 = kind12 as ActionEntry?
            if (action3 != null) {
                create.addAction(AccessibilityAction(android.R.id.accessibilityActionPageRight, action3.label))
            }
        }
    }

}

/*
 * Handles text-field edits by keeping a display string and its float value together in shared
 * Compose state, so "25" sets the text and 25f.
 */
package acar.app.driver.views.dialog

import android.text.TextUtils
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal class ToolSumTextChange(private val text: MutableState<String>, private val toolSum: MutableFloatState) :
        (String) -> Unit {
    override fun invoke(newText: String) {
        if (newText.isNotEmpty()) {
            // Non-digit input is ignored and leaves the current value unchanged
            if (TextUtils.isDigitsOnly(newText)) {
                text.value = newText
                toolSum.floatValue = newText.toFloat()
            }
        } else {
            // Clearing resets the sum to 0f as well as the text, so an empty field never keeps an
            // old number.
            text.value = ""
            toolSum.floatValue = 0f
        }
    }
}

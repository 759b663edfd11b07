/*
 * Confirm click handler that passes the current float sum to onClick, but only when the text field
 * is non-empty.
 */
package acar.app.driver.views.dialog

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal class ConfirmClick(private val text: MutableState<String>, private val onClick: (Float) -> Unit, private val toolSum: MutableFloatState) :
    () -> Unit {
    override fun invoke() {
        if (text.value.isNotEmpty()) {
            onClick(toolSum.floatValue)
        }
    }
}

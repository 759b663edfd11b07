/*
 * Writes each new confirmation-code string straight into the shared state that the screen reads.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState

class ConfirmCodeChangeListener(private val confirmCode: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        confirmCode.value = it
    }
}

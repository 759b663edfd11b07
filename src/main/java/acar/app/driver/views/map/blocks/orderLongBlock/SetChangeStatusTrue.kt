/*
 * A click handler that only sets the change-status flag to true.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

internal class SetChangeStatusTrue(
    private val isChangeStatus: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isChangeStatus.value = true
    }
}

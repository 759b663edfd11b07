/*
 * Wraps a click action so that it runs only while the animation flag is off.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

internal class ActionClickGuard(
    private val onClickAction: () -> Unit,
    private val isEnabledActionButtonAnimation: androidx.compose.runtime.State<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is read on each click, so clicks made during the animation are dropped and
        // never queued.
        if (!isEnabledActionButtonAnimation.value) onClickAction()
    }
}

/*
 * Acts as a callback that forces a constraint layout to remeasure by flipping a Boolean state and
 * marking the constraint set dirty.
 */
package acar.app.driver.views.ordersScreen

internal class ItemOrderShortRemeasure(
    private val remeasureRequesterState: androidx.compose.runtime.MutableState<Boolean>,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() = toggle()

    fun toggle() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}

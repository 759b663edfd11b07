/*
 * Each call yields a value different from the last one read: false becomes true, and the next call
 * turns it back to false. Step1ConstraintLayoutMeasurePolicy reads this state in measure, so it
 * sees a change on every call.
 */
package acar.app.driver.views.registration

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Запрашивает повторное измерение, переключая [remeasureRequesterState] и помечая [constraintSet] как изменённый.
 */
internal class Step1ConstraintLayoutRemeasure(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : (() -> Unit) {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}

/*
 * Forces the buttons block to measure again: flipping the boolean changes state read inside
 * ButtonsBlockStateMeasurePolicy.measure, so a remeasure follows even when nothing else changed.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureRequest(
            private val remeasureRequesterState: MutableState<Boolean>,
            private val constraintSet: ConstraintSetForInlineDsl
        ): () -> Unit {
            override fun invoke() {
                remeasureRequesterState.value = !remeasureRequesterState.value

                // Mark the constraint set as dirty so it gets rebuilt
                constraintSet.knownDirty = true
            }
        }

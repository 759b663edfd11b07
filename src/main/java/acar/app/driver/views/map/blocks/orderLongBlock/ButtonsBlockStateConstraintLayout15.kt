/*
 * Composes the fixed cancel-order label inside a constraint layout scope as a composable body
 * taking a Composer and a changed mask. It writes the shared content tracker, resets the scope and
 * lays out one centered white text under a fresh reference. It then schedules the helpers
 * callback, but only when the scope's helper hash moved during this pass.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ButtonsBlockStateConstraintLayout15(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker invalidates the measure policy that reads it, so a content pass is
        // followed by a remeasure.
        contentTracker.value = Unit
        // The hash is read before reset so the check at the end can tell whether this pass changed
        // the helpers.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val bookButton = scope.createRef()
        androidx.compose.material.Text(
            modifier = with(scope) {
                Modifier.constrainAs(bookButton) {
                }
            },
            text = stringResource(id = R.string.cancel_order ),
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.white
            )
        )
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect defers the callback until the composition is applied instead of running
            // it mid-composition.
            SideEffect(onHelpersChanged)
        }
    }
}

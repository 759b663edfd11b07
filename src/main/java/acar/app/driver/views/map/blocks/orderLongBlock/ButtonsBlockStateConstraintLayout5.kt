/*
 * Composes the main order action label inside a constraint layout scope, with its text taken from
 * the order status. Like the cancel label, it marks the content tracker, resets the scope and
 * places one centered white text under a fresh reference. It fires the helpers callback after
 * composition only if the scope's helper hash changed during this pass.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.text.replace

class ButtonsBlockStateConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isShowCancelButton: Boolean,
    private val orderStatusState: OrderStatusState,
    private val isEnabledActionButtonAnimation: State<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val bookButton = scope.createRef()
        androidx.compose.material.Text(
            modifier = with(scope) {
                Modifier.constrainAs(bookButton) {
                }
            },
            text = if (isEnabledActionButtonAnimation.value) "" else {
                // With the cancel button shown, the status string keeps its line breaks. Without
                // it, each newline becomes a space, so a two-line resource renders as a single
                // line.
                if (isShowCancelButton) stringResource(id = orderStatusState.buttonStatus()) else
                    stringResource(id = orderStatusState.buttonStatus()).replace("\n"," ")
            },
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.white
            )
        )
        // This is compared with the hash read before reset, so onHelpersChanged runs only when
        // this pass altered the helpers.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}

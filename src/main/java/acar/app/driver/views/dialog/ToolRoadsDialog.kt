/*
 * The toll-road dialog shown before an order on toll roads is completed: a title, a message, a
 * numeric field for the sum paid, the currency label and a save button. It is the expanded form of
 * an inline ConstraintLayout: ToolRoadsDialogConstraintLayout5 is its content,
 * ToolRoadsConstraintMeasurePolicy measures it, ToolRoadsConstraintRemeasure re-solves it when the
 * helpers change and ToolRoadsDialogConstraintLayout4 publishes the design info. Save hands the
 * sum to toolRoadListener; the dialog cannot be dismissed otherwise, the sum is needed to complete.
 */
package acar.app.driver.views.dialog

import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

@Suppress("DEPRECATION")
@Composable
fun ToolRoadsDialog(toolRoadListener: (Float) -> Unit) {
    val text = remember { mutableStateOf("") }
    val toolSum = remember { mutableFloatStateOf(0f) }
    val focusRequester = remember { FocusRequester() }

    Dialog(onDismissRequest = {}) {
        val density = LocalDensity.current
        val measurer = remember { Measurer(density) }
        val scope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        val contentTracker = remember { mutableStateOf<Unit?>(Unit, neverEqualPolicy()) }
        val measurePolicy = remember(measurer) {
            ToolRoadsConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 257, remeasureRequesterState)
        }
        val onHelpersChanged = remember { ToolRoadsConstraintRemeasure(remeasureRequesterState, constraintSet) }
        MultiMeasureLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.driverColors.backgroundPrimary, RoundedCornerShape(12.dp))
                .semantics(properties = remember(measurer) { ToolRoadsDialogConstraintLayout4(measurer) }),
            content = {
                ToolRoadsDialogConstraintLayout5(
                    contentTracker, scope, onHelpersChanged, text, focusRequester, toolRoadListener, toolSum
                )()
            },
            measurePolicy = measurePolicy
        )
        // The field carries the requester, so the keyboard opens on the sum at once.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/*
 * Draws a checkbox and a text label inside a ConstraintLayoutScope and records each pass's
 * constraints for later animation or comparison. The instance is itself the composable content
 * lambda, so every recomposition runs invoke. The checkbox and label read shared states (checked
 * flag, text colour), so changes to them trigger recomposition. Each pass rebuilds the refs and
 * constraints, then snapshots the scope's constraint container.
 */
package acar.app.driver.views.registration

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ClassAutoCheckedBoxLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val constraintScope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val isChecked: MutableState<Boolean>,
    private val onClicked: (Boolean) -> Unit,
    private val label: String,
    private val textColor: State<Color>,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is upgraded to Content; any other value already set is left
        // alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous pass's references so the refs created next are rebuilt from scratch
        // each time.
        constraintScope.reset()
        // Only the first two of the created references are used: one for the checkbox, one for the
        // label.
        val refs = constraintScope.createRefs()
        val checkboxRef = refs.component1()
        val labelRef = refs.component2()

        // The change callback stores the new value before calling onClicked, so the callback sees
        // isChecked already updated.
        Checkbox(
            checked = isChecked.value,
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.driverColors.brandPrimary,
                uncheckedColor = MaterialTheme.driverColors.textSecondary,
                checkmarkColor = MaterialTheme.driverColors.backgroundSecondary
            ),
            modifier = with(constraintScope) {
                Modifier
                    .background(MaterialTheme.driverColors.backgroundSecondary)
                    .size(16.dp)
                    .constrainAs(checkboxRef) {
                        // Linking both top and bottom to the parent centres the 16dp checkbox
                        // vertically.
                        start.linkTo(parent.start, margin = 16.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            },
            onCheckedChange = { checked ->
                isChecked.value = checked
                onClicked(isChecked.value)
            }
        )

        Text(
            style = Type.bodyDefault.copy(color = textColor.value),
            modifier = with(constraintScope) {
                Modifier.constrainAs(labelRef) {
                    // With the 16dp start margin, the 16dp checkbox and this 16dp gap, the label
                    // starts 48dp from the parent's start.
                    start.linkTo(checkboxRef.end, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            },
            text = label
        )

        // The first pass seeds start and end; later passes send the new set to the channel.
        SideEffect {
            // Cloning detaches the snapshot, so later edits to containerObject do not alter sets
            // already stored or sent.
            val currentConstraintSet = RawConstraintSet(constraintScope.containerObject.clone())
            if (startState.value != null && endState.value != null) {
                // trySend does not suspend, which suits SideEffect because it runs outside a
                // coroutine.
                channel.trySend(currentConstraintSet)
            } else {
                startState.value = currentConstraintSet
                // Both states point at the same first snapshot.
                endState.value = startState.value
            }
        }
    }
}

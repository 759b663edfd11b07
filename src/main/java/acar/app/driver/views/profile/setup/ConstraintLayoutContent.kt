/*
 * Composable content of a constraint layout that places the last setup item, wired to open the
 * logout dialog, at the bottom centre. Each composition writes contentTracker, which the measure
 * policy reads. It also marks the composition source as content and resets the scope before
 * creating refs. Last, it schedules ConstraintSetSideEffect to capture the resulting constraints
 * once composition has been applied.
 */
package acar.app.driver.views.profile.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.node.Ref

private class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: ProfileSetupViewModel,
    private val isLogoutDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        var contentTracker = contentTracker
        contentTracker.value = Unit
        val compositionSource = compositionSource
        // Only an Unknown source is switched to Content, and any other value already set is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        val scope = scope
        // The reset comes before createRefs, so refs from the previous composition are not carried
        // over.
        scope.reset()
        val buttonActionRef = scope.createRefs()
        val (buttonAction)  = buttonActionRef
        val modifierTopRight = with(scope) {
            Modifier.constrainAs(
                ref = buttonAction,
                constrainBlock = remember { SetupConstraints }
            )
        }
        Box(modifier = modifierTopRight) {
            // The last item's index and pair are used, so this row is placed on its own by these
            // constraints. last() throws if setupItems is empty.
            viewModel.setupItems.lastIndex.let {
                SetupItem(
                    viewModel,
                    it,
                    viewModel.setupItems.last(),
                    remember {
                        SetLogoutDialogVisible(
                            isLogoutDialog
                        )
                    }
                )
            }
        }
        // The callback is recreated only when scope or channel changes. SideEffect then runs it
        // after every successful composition.
        val contentCallback = remember(scope, channel) {
            ConstraintSetSideEffect(scope, start, end, channel)
        }
        SideEffect(contentCallback)
    }
}

/*
 * Builds the body of a constraint layout holding one pill-shaped row for the new-order buttons.
 * One reference from the outer scope is constrained by ButtonsBlockStateNewOrderConstraints and
 * given a themed background. Inside it, a MultiMeasureLayout hosts ConstraintLayoutContent (the
 * cancel and accept labels and the swipe thumb). The Measurer, inner scope, constraint set and the
 * two remeasure states are remembered once and shared by ButtonsBlockStateMeasurePolicy,
 * RemeasureRequest and the content, so all of them come from the same composition slots. After
 * the layout is emitted, a SideEffect snapshots the outer scope's constraints and either seeds
 * start and end or sends the snapshot to channel.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.theme.getDriverColors
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ButtonsBlockStateNewOrderConstraintLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val onCancelClicked: () -> Unit,
    private val onAcceptClicked: () -> Unit,
    private val context: Context,
    private val cancelText: Int,
    private val dangerColorForCancel: MutableState<Boolean>,
    private val outerScope: ConstraintLayoutScope,
    private val acceptText: Int,
    private val greenColorForAccept: MutableState<Boolean>
) : @Composable () -> Unit {

    @Suppress("DEPRECATION")
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references made in the previous run, so createRef below starts again from the
        // first reference on every recomposition.
        scope.reset()
        val row = scope.createRef()

        // constrainAs comes before background in the chain. With the fixed 50 dp height, the 50 dp
        // corner is clamped to half the height, 25 dp, so both ends come out fully round.
        val modifier = with(scope) {
            Modifier
                .animateContentSize()
                .constrainAs(row, ButtonsBlockStateNewOrderConstraints)
                .background(MaterialTheme.getDriverColors().backgroundSecondary, RoundedCornerShape(50.dp))
        }

        // Density is only used when the Measurer is first created; a later density change does
        // not replace the remembered Measurer.
        val density = LocalDensity.current
        val measurer = remember { Measurer(density) }
        // Inner scope for the content, kept apart from the outer scope that is reset above.
        val constraintSetScope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(constraintSetScope) }
        // neverEqualPolicy makes every write of Unit count as a change, so writing the same value
        // still invalidates whoever reads it.
        val remeasureRequester = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val measurePolicy = remember(measurer, 257) {
            ButtonsBlockStateMeasurePolicy(remeasureRequester, measurer, constraintSet, 257, remeasureRequesterState)
        }
        val refreshLayout = remember { RemeasureRequest(remeasureRequesterState, constraintSet) }
        val semantics = remember(measurer) { ButtonsBlockStateConstraintLayout4(measurer) }

        MultiMeasureLayout(
            modifier = modifier.semantics(properties = semantics),
            content = ConstraintLayoutContent(
                remeasureRequester,
                constraintSetScope,
                refreshLayout,
                onCancelClicked,
                onAcceptClicked,
                context,
                cancelText,
                dangerColorForCancel,
                outerScope,
                acceptText,
                greenColorForAccept
            ),
            measurePolicy = measurePolicy
        )

        // Publishes the new constraint set: the first one becomes start and end, later ones go to
        // the channel.
        SideEffect(remember(scope, channel) { ButtonsBlockStateConstraintLayout6Trigger(scope, start, end, channel) })
    }
}

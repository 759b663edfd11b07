/*
 * Composes the content of a constraint layout that holds a cancel button, an accept button and a
 * swipe control. On each run it signals the measure policy through the shared tracker, resets the
 * scope and creates three references. The swipe state snaps between pixel anchors. Two remembered
 * effects relaunch whenever the settled value or the drag offset changes, and they use the click
 * callbacks and colour states. If the scope's helpers changed during this composition, the change
 * callback runs after the composition is applied.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import android.content.Context
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.CoroutineScope

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val onCancelClicked: Function0<Unit>,
    private val onAcceptClicked: Function0<Unit>,
    private val context: Context,
    private val cancelText: Int,
    private val dangerColorForCancel: MutableState<Color>,
    private val thisScope: ConstraintLayoutScope,
    private val acceptText: Int,
    private val greenColorForAccept: MutableState<Color>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        sourceInformation(composer, "C457@20608L9,462@20943L28:ConstraintLayout.kt#fysre8")
        // When the flags report no changed input and the composer allows skipping, the whole body
        // is skipped and the previous output is kept.
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1200550679,
                changedFlags,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
            )
        }
        // Writing the tracker invalidates the measure pass that reads it, so the children are
        // measured again after each recomposition.
        contentTracker.value = Unit
        // The hash is captured before the reset so the end of this method can tell whether the
        // helpers were redefined.
        val helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        composer.startReplaceGroup(366902817)
        // The references are destructured in order: the first goes to cancel, the second to accept
        // and the third to the swipe control.
        val componentrefCancel: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
        val refCancel: ConstrainedLayoutReference = componentrefCancel.component1()
        val refAccept: ConstrainedLayoutReference = componentrefCancel.component2()
        val refSwipe: ConstrainedLayoutReference = componentrefCancel.component3()

        btnCancel(cancelText, dangerColorForCancel, thisScope, refCancel, composer, 0)
        btnApply(acceptText, greenColorForAccept, thisScope, refAccept, composer, 0)

        val startSwitchOffsetDp: Dp = Dp(130f)
        sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
        val density: Density = composer.consume(LocalDensity)
        sourceInformationMarkerEnd(composer)

        val startSwitchOffsetPx: Float = density.run {
            startSwitchOffsetDp.toPx()
        }

        // Pixel offsets map to swipe values. With density 2, the 130 dp becomes 260 px, which
        // gives anchors at -260, 0 and 260 for the values -140, 0 and 140.
        val anchors: Map<Float, Int> = mapOf(
            (0f - startSwitchOffsetPx) to -140,
            (0f + 0f) to 0,
            startSwitchOffsetPx to 140
        )

        val swipeableState: SwipeableState<Int> = rememberSwipeableState(initialValue = 0)

        val current: Int = swipeableState.currentValue

        // The effect is rebuilt only when the swipe state or either callback changes, or on first
        // composition. Otherwise the remembered instance is reused.
        composer.startReplaceGroup(-680883333)
        val changedActions = composer.changed(swipeableState) or composer.changed(onCancelClicked) or composer.changed(onAcceptClicked)
        var value: Any? = composer.rememberedValue()
        if (changedActions || value == Composer.Empty) {
            value = SwipeStateEffect(swipeableState, onCancelClicked, onAcceptClicked, null)
            composer.updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        val stateEffect = value as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()

        // This effect restarts whenever the settled swipe value changes.
        LaunchedEffect(current, stateEffect, composer, 0)
        val offset: Float = swipeableState.offset.value
        composer.startReplaceGroup(-680873300)
        val changed: Boolean = composer.changed(swipeableState) or composer.changedInstance(context)
        var rememberedValue: Any? = composer.rememberedValue()
        if (changed || rememberedValue == Composer.Empty) {
            rememberedValue = SwipeEffect(swipeableState, context, dangerColorForCancel, greenColorForAccept, null)
            composer.updateRememberedValue(rememberedValue)
        }

        @Suppress("UNCHECKED_CAST")
        val offsetEffect = rememberedValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        // This effect is keyed on the live offset, so it restarts on every offset change while the
        // control is dragged.
        LaunchedEffect(offset, offsetEffect, composer, 0)
        btnSwiping(thisScope, refSwipe, swipeableState, anchors, composer, 0)
        composer.endReplaceGroup()
        // The callback runs in a side effect, after composition is applied, and only when the
        // helper definitions differ from those captured before the reset.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged, composer, 6)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

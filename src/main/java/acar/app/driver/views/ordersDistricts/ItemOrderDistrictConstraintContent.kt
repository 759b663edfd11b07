/*
 * Draws one district tile inside a ConstraintLayout: an image box pinned to the parent's top-start
 * corner, with a circular badge over its top-end corner when the district has unviewed orders. The
 * caller owns the outer scope, the trackers, the start and end states and the channel, and
 * invoke() writes into all of them. Each composition rebuilds the outer scope's references, and
 * the image box is measured by its own nested Measurer against an inline constraint set. After
 * composition commits, the built outer constraints either seed start and end or go through the
 * channel. Visibility errors are suppressed because the code calls ConstraintLayout members that
 * are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.ordersDistricts

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.OrderDistrict
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.designInfoProvider
import kotlinx.coroutines.channels.Channel

/**
 * Holds no state of its own; every mutable value comes from the caller, so the same state objects
 * must be passed in on each composition.
 */
internal class ItemOrderDistrictConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val onDistinctClick: (OrderDistrict) -> Unit,
    private val orderDistrict: OrderDistrict
) {

    @Composable
    fun invoke() {

        // Reassigning the tracker makes its readers recompose in the same pass as the content
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so a value that is already set is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared before the two references are created, so each recomposition starts
        // from an empty scope.
        scope.reset()
        val (topStart, topCount) = scope.createRefs()

        val density = LocalDensity.current
        // These remembered objects survive recomposition, so the measurer and the inner constraint
        // set stay the same across frames.
        val measurer = remember { Measurer(density) }
        val innerScope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(innerScope) }
        val innerContentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // This value is passed to performMeasure and is also a key of the measure policy below, so
        // changing it builds a new policy.
        val optimizationLevel = 257
        val measurePolicy = remember(measurer, optimizationLevel) {

            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // Read so that content changes trigger a new measure
                    innerContentTracker.value
                    // performMeasure solves the constraint set against the children and returns
                    // the container size; performLayout then places the children from that solve,
                    // so measuring must come first.
                    val layoutSize = measurer.performMeasure(
                        constraints,
                        layoutDirection,
                        constraintSet,
                        measurables,
                        optimizationLevel
                    )
                    // Reading the flag here subscribes measurement to it, so flipping it in
                    // onHelpersChanged forces a new measure.
                    remeasureRequesterState.value
                    return layout(layoutSize.width, layoutSize.height) {
                        with(measurer) { performLayout(measurables) }
                    }
                }
            }
        }
        // Flips the remeasure flag and marks the inline constraint set dirty, so the next measure
        // solves the layout again.
        val onHelpersChanged = remember {
            {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
        }
        @Suppress("DEPRECATION")
        MultiMeasureLayout(
            modifier = with(scope) {
                Modifier.constrainAs(topStart) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            }
                .clip(RoundedCornerShape(10.dp))
                .clickable { onDistinctClick(orderDistrict) }
                .background(MaterialTheme.driverColors.backgroundSecondary, RoundedCornerShape(10.dp))
                .semantics { designInfoProvider = measurer },
            content = {
                innerContentTracker.value = Unit
                val previousHelpersHashCode = innerScope.helpersHashCode
                innerScope.reset()
                Image(
                    modifier = Modifier.fillMaxSize(),
                    colorFilter = ColorFilter.tint(MaterialTheme.driverColors.white),
                    painter = painterResource(id = R.drawable.ic_rural_temperature),
                    contentDescription = "image description",
                )
                if (innerScope.helpersHashCode != previousHelpersHashCode) {
                    // Inside a SideEffect the state write happens after composition commits, not
                    // while composing.
                    SideEffect(onHelpersChanged)
                }
            },
            measurePolicy = measurePolicy
        )
        // For example, with 12 total and 9 viewed orders the badge shows "3". With 9 and 9 the
        // result is 0, and a negative result also hides the badge.
        val unviewedOrders = orderDistrict.totalOrders - orderDistrict.viewedOrders
        if (unviewedOrders > 0) {
            Text(
                modifier = with(scope) {
                    Modifier.constrainAs(topCount) {
                        // Aligning the top and end edges to those of the image box puts the badge
                        // on the box's top-end corner.
                        top.linkTo(topStart.top)
                        end.linkTo(topStart.end)
                    }
                }
                    .background(MaterialTheme.driverColors.dangerPrimary, CircleShape)
                    .padding(top = 2.dp),
                textAlign = TextAlign.Center,
                text = unviewedOrders.toString(),
                style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.white)
            )
        }
        SideEffect {
            // Copy the built constraints and hand them on outside of composition
            val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // On the first run both states are null, so both receive the same set. After that
            // every new set goes to the channel. trySend does not suspend, which suits this
            // non-suspending callback.
            if (start.value == null || end.value == null) {
                start.value = newConstraintSet
                end.value = start.value
            } else {
                channel.trySend(newConstraintSet)
            }
        }
    }

}

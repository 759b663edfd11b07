/*
 * Composes an avatar button, three counter buttons chained one after another and a support-phone
 * block inside a ConstraintLayoutScope. The support-phone block is laid out as its own nested
 * constraint layout. Each pass resets the scope, recreates the refs and composes the children with
 * remembered click handlers. A SideEffect then clones the resulting constraints into the shared
 * start/end states or the channel. The view model supplies the avatar colour flow and is handed to
 * every click handler, while Statistic and PrefHelper values are read directly during composition.
 */
package acar.app.driver.views.map

import acar.app.driver.R
import acar.app.driver.model.OrderState
import acar.app.driver.model.Statistic
import acar.app.driver.theme.avaColorDisable
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.map.ui.AvaButton
import acar.app.driver.views.map.ui.InfoButton
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class InlineConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: MapViewModel,
    private val onProfileListener: () -> Unit,
    private val onOrdersClick: (OrderState) -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // This write runs on every composition pass of this content; whether readers are
        // invalidated depends on the equality policy the tracker was created with.
        contentTracker.value = Unit

        // Only an Unknown source is changed, so a value already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous pass before the refs are created again, so every pass starts from an
        // empty set of references.
        scope.reset()
        // The order matters: each InfoButton below receives the previous ref as its anchor, giving
        // the chain profile, orders, pre-orders, current.
        val (profileButton, ordersButton, preOrderButton, currentOrderButton, helpButton) = scope.createRefs()

        // Until the flow emits, the button is drawn with avaColorDisable; after that, colour
        // changes are animated instead of jumping.
        val avaColor by viewModel.avaColor.collectAsState(initial = avaColorDisable)
        val animatedAvaColor by animateColorAsState(avaColor)
        scope.AvaButton(
            profileButton,
            PrefHelper.Profile.photoUrl,
            animatedAvaColor,
            onClick = remember(viewModel, onProfileListener) {
                GoAwayFromMapAction(viewModel, onProfileListener)
            }

        )
        // Anchored to profileButton; the next two buttons follow the same pattern, each anchored
        // to the one before.
        scope.InfoButton(
            ordersButton,
            profileButton,
            MaterialTheme.driverColors.backgroundTertiary,
            stringResource(R.string.map_my_orders),
            Statistic.myOrdersCount.intValue.toString(),
            onClick = remember(viewModel, onOrdersClick) {
                MyOrdersClick(viewModel, onOrdersClick)
            }
        )
        scope.InfoButton(
            preOrderButton,
            ordersButton,
            if (Statistic.isPreOrderBlinkin.collectAsState().value) {
                MaterialTheme.driverColors.lightGreen
            } else {
                MaterialTheme.driverColors.backgroundTertiary
            },
            stringResource(R.string.map_pre_orders),
            Statistic.myPreOrdersCount.intValue.toString(),
            onClick = remember(viewModel, onOrdersClick) {
                // Pre-orders and current orders share the onOrdersClick callback but are given
                // different handler classes.
                PreOrdersClick(viewModel, onOrdersClick)
            }
        )
        scope.InfoButton(
            currentOrderButton,
            preOrderButton,
            if (Statistic.isCurrentOrderBlinkin.collectAsState().value) {
                MaterialTheme.driverColors.lightGreen
            } else {
                MaterialTheme.driverColors.backgroundTertiary
            },
            stringResource(R.string.map_current),
            Statistic.myCurrentOrdersCount.intValue.toString(),
            onClick = remember(viewModel, onOrdersClick) {
                CurrentOrdersClick(viewModel, onOrdersClick)
            }
        )
        // Read on every pass; the call handler below is rebuilt only when this value differs from
        // the previous one.
        val supportPhone = PrefHelper.Work.supportPhone
        val phoneModifier =
            scope.run {
                Modifier
                    .constrainAs(
                        helpButton,
                        constrainBlock =
                            remember(ordersButton, profileButton) {
                                // Places the help button relative to both the orders and the
                                // profile buttons.
                                MyOrderConstraint(ordersButton, profileButton)
                            },
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .background(MaterialTheme.driverColors.brandPrimary)
                    .border(
                        1.dp,
                        MaterialTheme.driverColors.brandPrimary,
                        RoundedCornerShape(10.dp),
                    )
                    .clickable(
                        onClick =
                            remember(supportPhone) {
                                SupportPhoneCall(supportPhone)
                            },
                    )
            }

        // The support phone block is a nested constraint layout with its own measurer and scope.
        val density = LocalDensity.current
        // Remembered without keys, so the measurer keeps the density from the first composition
        // even if LocalDensity changes later.
        val measurer = remember { Measurer(density) }
        val constraintScope = remember { ConstraintLayoutScope() }
        // Shared between the measure policy and the helpers-changed callback, which lets one side
        // flag the constraints for the other.
        val constraintsInvalid = remember { mutableStateOf(false) }
        val constraintSetForInlineDsl = remember { ConstraintSetForInlineDsl(constraintScope) }
        // With neverEqualPolicy, every write of Unit counts as a change, so the state can force a
        // remeasure without carrying any data.
        val remeasureState = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val measurePolicy =
            remember(measurer, 257) {
                ConstraintLayoutMeasurePolicy(
                    remeasureState,
                    measurer,
                    constraintSetForInlineDsl,
                    257,
                    constraintsInvalid,
                )
            }
        val onHelpersChanged =
            remember {
                // Remembered without keys; the flag and the constraint set it holds are themselves
                // remembered for the life of this content.
                RemeasureRequest(constraintsInvalid, constraintSetForInlineDsl)
            }
        val semantics =
            remember(measurer) {
                DesignInfoSetter(measurer)
            }
        // MultiMeasureLayout allows the policy to measure the children more than once in one pass,
        // which the constraint solver may need.
        MultiMeasureLayout(
            modifier =
                phoneModifier.semantics(
                    mergeDescendants = false,
                    properties = semantics,
                ),
            content = {
                ConstraintLayoutHelpersContent(remeasureState, constraintScope, onHelpersChanged)()
            },
            measurePolicy = measurePolicy,
        )

        // SideEffect runs after each successfully applied composition, so the capture sees the
        // constraints this pass has just built.
        SideEffect(
            remember(scope, channel) {
                ConstraintSetCapture(
                    scope,
                    start,
                    end,
                    channel,
                )
            },
        )
    }
}

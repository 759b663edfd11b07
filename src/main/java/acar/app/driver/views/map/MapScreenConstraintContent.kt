/*
 * Composes a map overlay inside the caller's ConstraintLayoutScope: an avatar button, three order
 * counters and a support button. Each counter receives its own reference plus the previous
 * element's reference. The support button wraps its text in a nested constraint layout built from
 * the measure policy, remeasure action and semantics classes. Invocation writes the tracker,
 * resets the scope and emits the children. If the scope's helpers hash differs afterward, it
 * schedules onHelpersChanged.
 */
package acar.app.driver.views.map

import acar.app.driver.R
import acar.app.driver.model.OrderState
import acar.app.driver.model.Statistic
import acar.app.driver.theme.avaColorDisable
import acar.app.driver.theme.getDriverColors
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.map.ui.AvaButton
import acar.app.driver.views.map.ui.InfoButton
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * contentTracker, layoutScope and onHelpersChanged belong to the enclosing constraint layout. The
 * two click callbacks are supplied by the caller.
 */
class MapScreenConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: MapViewModel,
    private val onProfileListener: () -> Unit,
    private val onOrdersClick: (OrderState) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // This write happens on every composition so that a measure pass reading this state can
        // notice that the children may have changed.
        contentTracker.value = Unit
        // The hash is captured before reset clears the scope. It is compared at the end, once
        // every child has registered its constraints again.
        val helpersHashCode = layoutScope.helpersHashCode
        layoutScope.reset()
        val scope = layoutScope
        with(scope) {
            // Five references are destructured here. Each child below binds to one of them, either
            // as an argument or through constrainAs.
            val (ava, tvMyOrders, tvPreOrders, tvCurrentOrders, tvSupport) = scope.createRefs()
            // The colour starts at avaColorDisable until the flow emits. animateColorAsState then
            // transitions smoothly between successive target colours.
            val avaColorTarget by viewModel.avaColor.collectAsState(avaColorDisable)
            val avaColor by animateColorAsState(avaColorTarget)
            AvaButton(
                ava,
                PrefHelper.Profile.photoUrl,
                avaColor,
                // Every tap in this overlay first tells the view model that the map is left and
                // then forwards to the caller.
                remember(viewModel, onProfileListener) { GoAwayFromMapAction(viewModel, onProfileListener) },
            )
            val myOrdersText = stringResource(R.string.map_my_orders)
            InfoButton(
                tvMyOrders,
                ava,
                MaterialTheme.getDriverColors().backgroundTertiary,
                myOrdersText,
                Statistic.myOrdersCount.intValue.toString(),
                remember(viewModel, onOrdersClick) { MyOrdersClick(viewModel, onOrdersClick) },
            )
            val preOrdersText = stringResource(R.string.map_pre_orders)
            // The background becomes lightGreen while isPreOrderBlinkin is true; otherwise it
            // matches the other counters.
            InfoButton(
                tvPreOrders,
                tvMyOrders,
                if (Statistic.isPreOrderBlinkin.collectAsState().value) MaterialTheme.getDriverColors().lightGreen else MaterialTheme.getDriverColors().backgroundTertiary,
                preOrdersText,
                Statistic.myPreOrdersCount.intValue.toString(),
                remember(viewModel, onOrdersClick) { PreOrdersClick(viewModel, onOrdersClick) },
            )
            InfoButton(
                tvCurrentOrders,
                tvPreOrders,
                if (Statistic.isCurrentOrderBlinkin.collectAsState().value) MaterialTheme.getDriverColors().lightGreen else MaterialTheme.getDriverColors().backgroundTertiary,
                stringResource(R.string.map_current),
                Statistic.myCurrentOrdersCount.intValue.toString(),
                remember(viewModel, onOrdersClick) { CurrentOrdersClick(viewModel, onOrdersClick) },
            )
            // This is read once per composition, and the click lambda below captures that value.
            val supportPhone = PrefHelper.Work.supportPhone
            val context = LocalContext.current
            // The support button sits directly above the "my orders" button, start-aligned with
            // the avatar.
            val modifier = Modifier.constrainAs(tvSupport) {
                bottom.linkTo(tvMyOrders.top)
                start.linkTo(ava.start)
            }.clip(RoundedCornerShape(10.dp)).background(MaterialTheme.getDriverColors().brandPrimary).border(1.dp, MaterialTheme.getDriverColors().brandPrimary, RoundedCornerShape(10.dp)).clickable(onClick = {
                // Opens the dialer with the support phone number
                if (supportPhone.isNotEmpty()) {
                    // An empty phone skips the intent entirely. ACTION_DIAL only opens the dialer
                    // with the number filled in; it does not place the call.
                    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", supportPhone, null))
                    // NEW_TASK lets the dialer start from any context, not only from an Activity.
                    dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(dialIntent)
                }
            })
            // The support button is laid out by its own nested constraint layout
            val density = LocalDensity.current
            // All nested-layout objects are remembered so that the measurer, scope and states
            // survive recomposition instead of being rebuilt with empty solver state.
            val measurer = remember {
                Measurer(density)
            }
            val supportScope = remember {
                ConstraintLayoutScope()
            }
            val remeasureRequester = remember {
                mutableStateOf(false)
            }
            val constraintSet = remember {
                ConstraintSetForInlineDsl(supportScope)
            }
            val supportContentTracker = remember {
                // neverEqualPolicy makes every assignment of Unit count as a change. Under the
                // default policy, writing the same Unit would never notify the measure policy.
                mutableStateOf(Unit, neverEqualPolicy())
            }
            // This is keyed on the measurer and the optimization level, so the policy is rebuilt
            // only if either one changes.
            val measurePolicy = remember(measurer, 257) {
                MapScreenConstraintMeasurePolicy(
                    supportContentTracker,
                    measurer,
                    constraintSet,
                    257,
                    remeasureRequester
                )
            }
            // The action shares remeasureRequester and constraintSet with the policy, which lets
            // its flag flip reach the policy's measure read.
            val remeasureAction = remember {
                MapScreenRemeasureAction(
                    remeasureRequester,
                    constraintSet
                )
            }
            val semantics = remember(measurer) {
                MapScreenDesignInfoSemantics(
                    measurer,
                )
            }
            // MultiMeasureLayout allows a child to be measured more than once in a pass, which the
            // measurer's solving may need. The content repeats the outer pattern: it writes the
            // tracker, captures the hash, resets the scope and emits the text.
            MultiMeasureLayout(
                modifier = modifier
                    .semantics(
                        mergeDescendants = false,
                        properties = semantics,
                    ),
                measurePolicy = measurePolicy,
                content = {
                    supportContentTracker.value = Unit
                    val supportHelpersHashCode = supportScope.helpersHashCode
                    supportScope.reset()
                    Text(modifier = Modifier.padding(8.dp), text = stringResource(id = R.string.support), fontSize = 12.sp, color = Color.White, fontWeight = FontWeight.Bold)
                    if (supportScope.helpersHashCode != supportHelpersHashCode) {
                        // When the nested helpers hash changed, the remeasure action runs after
                        // composition is applied and forces the support layout to solve again.
                        SideEffect(remeasureAction)
                    }
                },
            )
        }
        // This is the same check for the outer scope. Deferring it to SideEffect means
        // onHelpersChanged runs only after this composition succeeds.
        if (layoutScope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}

/*
 * Builds the ConstraintLayout content for one destination address: a top line, a header with the
 * stop number and arrival estimate, the address, a label and the arrival time. Each composition
 * resets the shared scope, creates five references again and constrains each child with a
 * constraint object from this package. After a composition is applied, the scope's container is
 * cloned into a RawConstraintSet. The first set fills the start and end states, and every later
 * set goes through the channel. Writing contentTracker invalidates AddressToDetailMeasurePolicy,
 * which reads it, so each recomposition also triggers a remeasure.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.newModel.orderLong.AddressTo
import android.annotation.SuppressLint
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Holds state shared with the enclosing layout. index is zero-based, and isEnd switches the label
 * from the arrival-time string to the finish string.
 */
internal class AddressToDetailContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val index: Int,
    private val addressTo: AddressTo?,
    private val isEnd: Boolean
) {
    @SuppressLint("RestrictedApi")
    @Composable
    operator fun invoke() {
        // Marks the content as recomposed so the measure policy re-reads it
        contentTracker.value = Unit
        // Sets the source to Content only while nothing else has set it, so an existing
        // non-Unknown source is kept.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears references and constraints from the previous pass, so refs created last time do
        // not carry over into this pass.
        scope.reset()
        with(scope) {
            // createRefs returns a bundle that is destructured by position, so the order of these
            // component calls fixes which child gets which reference.
            val constrainedLayoutReferences = createRefs()
            val topLineReferences = constrainedLayoutReferences.component1()
            val orderToDetailReferences = constrainedLayoutReferences.component2()
            val addressToReferencesReference = constrainedLayoutReferences.component3()
            val arrivalTitleReferences = constrainedLayoutReferences.component4()
            val arrivalTimeReferences = constrainedLayoutReferences.component5()
            TopLineBlock(topLineReferences)
            // index + 1 gives a one-based stop number, so index 0 is shown as address 1.
            Text(
                text = stringResource(R.string.order_to) + " : " +
                    stringResource(R.string.order_address_to, index + 1) + " \u00b7 " +
                    addressTo?.arrivedIn,
                style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary),
                modifier = Modifier.constrainAs(orderToDetailReferences, OrderTextConstraint)
            )
            Text(
                text = addressTo?.address.orEmpty(),
                style = Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.textPrimary,
                    fontWeight = FontWeight.W400,
                ),
                modifier = Modifier
                    .constrainAs(addressToReferencesReference, AddressConstraint),
            )
            Text(
                text = stringResource(if (isEnd) R.string.order_finish else R.string.order_arrival_time),
                style = Type.bodyExtraSmall.copy(
                    color = MaterialTheme.driverColors.textSecondary,
                    fontWeight = FontWeight.W400,
                ),
                modifier = Modifier
                    .constrainAs(arrivalTitleReferences, ArrivalLabelConstraint),
            )
            Text(
                text = addressTo?.arrivedAt.orEmpty(),
                style = Type.bodyDefaultBold.copy(
                    color = MaterialTheme.driverColors.textPrimary,
                    fontWeight = FontWeight.W600,
                ),
                modifier = Modifier
                    .constrainAs(arrivalTimeReferences, ArrivedAtConstraint),
            )
        }
        // After each applied composition, stores the first constraint set or publishes later ones
        val onCompositionApplied = remember<() -> Unit>(scope, channel) {
            {
                // Cloning the container keeps the published set unchanged when the scope is reset
                // on the next composition.
                val set = RawConstraintSet(scope.containerObject.clone())
                // Until both states hold a set, start and end receive the same set. After that,
                // every new set goes to the channel through trySend, which never suspends and
                // fails without sending if the channel cannot accept the set.
                if (start.value == null || end.value == null) {
                    start.value = set
                    end.value = start.value
                } else {
                    channel.trySend(set)
                }
            }
        }
        // SideEffect runs the callback after each successful composition, so the clone reflects
        // the constraints declared in this pass.
        SideEffect(onCompositionApplied)
    }
}

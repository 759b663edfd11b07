/*
 * Renders one destination stop of an order inside a ConstraintLayout supplied by the caller. The
 * stop shows a top divider, a header with the stop number and arrival-in value, the address, a
 * label that reads as finish or arrival time, and the arrival time. The constructor captures the
 * layout scope, the tracker state and the stop data. invoke then resets the scope, creates five
 * references, and places each Text with a remembered constraint block. It ends by reporting a
 * change in the scope's helpers.
 */
package acar.app.driver.views.orderDeatailsScreen.orderDetailsBlock

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.TopLineBlock
import acar.app.network.models.newModel.orderLong.AddressTo

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class AddressToDetailBlockConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val index: Int,
    private val addressTo: AddressTo?,
    private val isEnd: Boolean
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The helpers hash is read before reset so that it can be compared after all constraints
        // are added.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // The refs are created after reset, so each composition starts from a fresh set of five
        // references.
        val (topLine, textIndexTo, textAddressTo, textArrivalLabel, textDistance) = scope.createRefs()

        scope.TopLineBlock(topLine)

        val terminalText = stringResource(id = R.string.order_to)
        // index is zero-based; index 0 is shown as stop 1.
        val addressText = stringResource(id = R.string.order_address_to, index + 1)
        // remember keeps one constraint block instance across recompositions.
        val indexToConstraints = remember { OrderTextConstraint }
        Text(
            text = "$terminalText : $addressText · ${addressTo?.arrivedIn ?: ""}",
            modifier = with(scope) { Modifier.constrainAs(textIndexTo, indexToConstraints) },
            style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary),
        )

        // A null addressTo or address gives empty text.
        val address = addressTo?.address.orEmpty()
        val addressToConstraints = remember { AddressConstraint }
        Text(
            text = address,
            modifier = with(scope) { Modifier.constrainAs(textAddressTo, addressToConstraints) },
            style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W400)
        )

        // The last stop (isEnd) gets the finish label instead of arrival time.
        val arrivalLabel = stringResource(id = if (isEnd) R.string.order_finish else R.string.order_arrival_time)
        val arrivalLabelConstraints = remember { ArrivalLabelConstraint }
        Text(
            text = arrivalLabel,
            modifier = with(scope) { Modifier.constrainAs(textArrivalLabel, arrivalLabelConstraints) },
            style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary, fontWeight = FontWeight.W400)
        )

        val arrivalValue = addressTo?.arrivedAt.orEmpty()
        val arrivalValueConstraints = remember { ArrivedAtConstraint }
        Text(
            text = arrivalValue,
            modifier = with(scope) { Modifier.constrainAs(textDistance, arrivalValueConstraints) },
            style = Type.bodyDefaultBold.copy(color = MaterialTheme.driverColors.textPrimary, fontWeight = FontWeight.W600)
        )

        // onHelpersChanged is scheduled only when constraints changed the helpers hash. SideEffect
        // runs it after composition is applied, not during it.
        if (scope.helpersHashCode != helpersHashCode)
            SideEffect(onHelpersChanged)
    }

}

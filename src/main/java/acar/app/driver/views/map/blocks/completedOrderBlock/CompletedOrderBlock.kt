/*
 * Shows a finished order as one rounded, scrollable card: summary, payment, pickup and drop-off
 * addresses, extra info, comment, time, distance and a close button. All parts share one
 * ConstraintLayout, and each child takes its own reference plus its predecessor's, so the call
 * order below fixes the on-screen order.
 */
package acar.app.driver.views.map.blocks.completedOrderBlock

import acar.app.driver.theme.driverColors
import acar.app.driver.views.map.blocks.common.AddInfoBlock
import acar.app.driver.views.map.blocks.common.AddressFromBlock
import acar.app.driver.views.map.blocks.common.AddressToBlock
import acar.app.driver.views.map.blocks.common.CommentBlock
import acar.app.network.models.newModel.orderLong.OrderLong

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun CompletedOrderBlock(
    order: OrderLong,
    modifier: Modifier,
    btnEnabled: Boolean,
    onClose: () -> Unit
) {
    // The size animation sits before the clip so size changes animate. Clip and background use the
    // same 10dp shape, and the scroll comes last, so content scrolls inside the rounded bounds.
    ConstraintLayout(
        modifier = modifier
            .animateContentSize()
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.driverColors.backgroundComplete, RoundedCornerShape(10.dp))
            .verticalScroll(rememberScrollState())
    ) {
        // Nine refs for nine blocks; adding a block means adding a ref here and chaining it to a
        // neighbour.
        val (topBlock, payBlock, routeFrom, routeTo, addinfo, comment, time, dis, close) = createRefs()

        // Each block positions itself below the reference passed after its own
        CompletedTopBlock(topBlock, order)

        // The divider above the row is always drawn, because this card only ever shows finished
        // orders.
        PayBlock(
            payBlock,
            topBlock,
            topLine = true,
            calculationId = order.calculationId,
            calculation = order.calculation
        )

        AddressFromBlock(routeFrom, payBlock, order, false)

        AddressToBlock(routeTo, routeFrom, order, false)

        AddInfoBlock(addinfo, routeTo, order, false)

        CommentBlock(comment, addinfo, order, false)

        // Unlike its neighbours, the time block receives no order.
        CommonTimeBlock(time, comment)

        CommonDistanceBlock(dis, time, order)

        // The button state and close callback reach only this last block.
        BottomCloseBlock(close, dis, btnEnabled, onClose)
    }
}

@Preview
@Composable
private fun CompletedOrderBlockPreview() {
    // Preview uses the debug order with the button disabled and a no-op close.
    CompletedOrderBlock(OrderLong.DEBUG, Modifier.fillMaxWidth(), false, {})
}

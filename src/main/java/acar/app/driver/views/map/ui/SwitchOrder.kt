/*
 * Draws the driver's work switch ("getting orders") at the bottom end of the map overlay. The
 * location button stacks on top of it and the timer block lines up with its bottom edge. The
 * switch shows CurrentOrder.isGettingOrders and reports each toggle through onSwitchClick; the
 * icon beside it shows the on-line or off-line marker.
 */
package acar.app.driver.views.map.ui

import acar.app.driver.R
import acar.app.driver.model.CurrentOrder
import acar.app.driver.theme.DriverSwitchTheme
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * paddingValues is the bottom padding the sheet leaves while collapsed; once the sheet is
 * expanded (isExpand) the enclosing layout is already lifted above it, so only the 16dp margin
 * stays. size, the current order's destination count, does not change the switch itself: the
 * enclosing layout's bottom padding already follows it.
 */
@Composable
fun ConstraintLayoutScope.SwitchOrder(
    endRef: ConstrainedLayoutReference,
    isExpand: Boolean,
    size: Int,
    paddingValues: Dp,
    onSwitchClick: (Boolean) -> Unit
) {
    val isGettingOrders = CurrentOrder.isGettingOrders.value
    Row(
        modifier = Modifier
            .constrainAs(endRef) {
                width = Dimension.wrapContent
                height = Dimension.value(48.dp)
                end.linkTo(parent.end, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = if (isExpand) 16.dp else paddingValues + 16.dp)
            }
            .clip(RoundedCornerShape(10.dp))
            .background(color = MaterialTheme.driverColors.backgroundPrimary)
            .border(1.dp, MaterialTheme.driverColors.backgroundTertiary, RoundedCornerShape(10.dp))
            .padding(start = 12.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(if (isGettingOrders) R.drawable.ic_on_line else R.drawable.ic_off_line),
            contentDescription = "work_state_image",
            modifier = Modifier.size(24.dp)
        )
        Switch(
            checked = isGettingOrders,
            onCheckedChange = onSwitchClick,
            colors = DriverSwitchTheme(),
            modifier = Modifier.height(48.dp)
        )
    }
}

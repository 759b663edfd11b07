/*
 * Shows an order's date and time as one line of large text in the primary text color. The
 * ConstraintLayoutScope version places a nested layout below topRef and puts the time text right
 * after the date. The standalone version draws the same text as one padded Text. A null date or
 * time is shown as an empty string.
 */
package acar.app.driver.views.map.blocks.orderLongBlock

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.DateTimeRef(topRef: ConstrainedLayoutReference, dateTimeRef: ConstrainedLayoutReference, order: OrderLong) {
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(dateTimeRef) {
                top.linkTo(topRef.bottom, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                // The width stretches between the two 16dp insets, so the row spans the card minus
                // its margins.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
    ) {
        val (dateRef, timeRef) = createRefs()
        Text(modifier = Modifier.constrainAs(dateRef) {
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }, style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary, fontSize = 20.sp), text = order.dateWhenStr ?: "")
        // The " · " separator is part of the time's text, so a null time still shows " · ".
        Text(modifier = Modifier.constrainAs(timeRef) {
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            start.linkTo(dateRef.end)
            // Both texts use the same style, so lining up their bottoms keeps them level.
            bottom.linkTo(dateRef.bottom)
        }, style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary, fontSize = 20.sp), text = " · ${order.timeWhenStr ?: ""}")

    }
}

@Composable
fun DateTimeRef(order: OrderLong) {
    // A null date with time "10:00" gives " · 10:00", since the separator is always added.
    Text(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp), style = Type.titleH1.copy(color = MaterialTheme.driverColors.textPrimary, fontSize = 20.sp),
        text = "${order.dateWhenStr ?: ""} · ${order.timeWhenStr ?: ""}")
}

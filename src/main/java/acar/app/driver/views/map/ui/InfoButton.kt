/*
 * Draws one order counter of the map's top bar inside an enclosing ConstraintLayout: a rounded,
 * clickable tile with a short title over the count. Each tile sits 8dp after the element given as
 * prevRef and is centred on it vertically, so the avatar and the counters form one row.
 */
package acar.app.driver.views.map.ui

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.InfoButton(
    infoRef: ConstrainedLayoutReference,
    prevRef: ConstrainedLayoutReference,
    color: Color,
    title: String,
    count: String,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the ripple inside the rounded tile; the background carries
    // the caller's colour, which blinks green when new orders arrive.
    Column(
        modifier = Modifier
            .constrainAs(infoRef) {
                width = Dimension.wrapContent
                height = Dimension.wrapContent
                start.linkTo(prevRef.end, margin = 8.dp)
                top.linkTo(prevRef.top)
                bottom.linkTo(prevRef.bottom)
            }
            .clip(RoundedCornerShape(10.dp))
            .background(color = color, shape = RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = Type.bodyExtraSmall.copy(color = MaterialTheme.driverColors.textSecondary)
        )
        Text(
            text = count,
            style = Type.bodyDefaultBold.copy(color = MaterialTheme.driverColors.textPrimary)
        )
    }
}

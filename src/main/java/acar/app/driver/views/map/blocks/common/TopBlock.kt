/*
 * Draws a small rounded bar 40 dp wide and 6 dp tall in 40% black, centered horizontally 5 dp
 * below the top of its parent. One version places it through ConstraintLayout constraints; the
 * other uses plain padding and size for any other parent.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.TopBlock(topRef: ConstrainedLayoutReference) {
	Box(modifier = Modifier
		.constrainAs(topRef) {
			width = Dimension.value(40.dp)
			height = Dimension.value(6.dp)

			top.linkTo(parent.top, margin = 5.dp)
			// Linking both start and end to the parent with a fixed width centers the bar
			// horizontally.
			start.linkTo(parent.start)
			end.linkTo(parent.end)
		}
		.clip(shape = RoundedCornerShape(4.dp))
		.background(
			MaterialTheme.driverColors.black.copy(alpha = 0.4f),
			shape = RoundedCornerShape(4.dp)
		),
	)
}

/**
 * Padding comes before size, so the 5 dp gap sits outside the bar and the whole box is 11 dp tall,
 * matching the constrained version's top margin.
 */
@Composable
fun TopBlock() {
	Box(modifier = Modifier
		.padding(top = 5.dp)
		.size(width = 40.dp, height = 6.dp)
		.clip(shape = RoundedCornerShape(4.dp))
		.background(
			MaterialTheme.driverColors.black.copy(alpha = 0.4f),
			shape = RoundedCornerShape(4.dp)
		)
	)
}

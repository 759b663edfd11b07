/*
 * Draws 1 dp dividers across the full width of a ConstraintLayout in 15% black. One sits at the
 * parent's top or under a given element; the other sits at the parent's bottom. Both must be
 * called inside a ConstraintLayout with references made by that layout.
 */
package acar.app.driver.views.map.blocks.common

import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * When aboveRef is null, the line sits at the parent top and margin is not used.
 */
@Composable
fun ConstraintLayoutScope.TopLineBlock(
	topLineRef: ConstrainedLayoutReference,
	aboveRef: ConstrainedLayoutReference? = null,
	margin: Dp = 0.dp
) {
	Box(modifier = Modifier
		.background(
			MaterialTheme.driverColors.black.copy(alpha = 0.15f)
		)
		.constrainAs(topLineRef) {
			// linkTo returns Unit, not null, so the run branch only runs when aboveRef is null.
			aboveRef?.let {
				top.linkTo(it.bottom, margin = margin)
			} ?: kotlin.run {
				top.linkTo(parent.top)
			}
			start.linkTo(parent.start)
			end.linkTo(parent.end)

			// matchParent stretches the line across the parent's full width, so the start and end
			// links only anchor it.
			width = Dimension.matchParent
			height = Dimension.value(1.dp)
		},
	)
}

/**
 * This is the bottom counterpart of TopLineBlock, always pinned to the parent's bottom edge with
 * no margin.
 */
@Composable
fun ConstraintLayoutScope.BottomLineBlock(
	bottomLineRef: ConstrainedLayoutReference
) {
	Box(modifier = Modifier
		.background(
			MaterialTheme.driverColors.black.copy(alpha = 0.15f)
		)
		.constrainAs(bottomLineRef) {
			bottom.linkTo(parent.bottom)
			start.linkTo(parent.start)
			end.linkTo(parent.end)

			height = Dimension.value(1.dp)
			width = Dimension.matchParent
		},
	)
}

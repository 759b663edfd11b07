/*
 * Draws a square location button inside a ConstraintLayout. It is pinned to the parent's end edge
 * and stacked above the element given as bottomLink. Its border colour shows the highlighted
 * state, and taps go straight to the caller's onClick.
 */
package acar.app.driver.views.map.ui

import acar.app.driver.R
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * refLink becomes this button's own reference, so other composables in the same scope can be
 * linked to it, while bottomLink only anchors its bottom.
 */
@Composable
fun ConstraintLayoutScope.LocationButton(
    highlighted: Boolean,
    refLink: ConstrainedLayoutReference,
    bottomLink: ConstrainedLayoutReference,
    onClick: () -> Unit
) {

    Box(
        modifier = Modifier.constrainAs(refLink) {
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            // The 16.dp margins keep a gap from the parent's end edge and from the element below.
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(bottomLink.top, margin = 16.dp)
        }
    ) {
        // Clipping comes before clickable so the press ripple stays inside the 10.dp rounded
        // corners, and the border repeats that shape so it matches the clipped outline.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClick)
                .background(color = MaterialTheme.driverColors.backgroundPrimary)
                .border(
                    width = 1.dp,
                    color = if (highlighted)
                        MaterialTheme.driverColors.lightGreen
                    else MaterialTheme.driverColors.backgroundTertiary,
                    shape = RoundedCornerShape(10.dp)
                )
        ) {

            // The 24.dp icon centred in the 48.dp box leaves 12.dp of space on every side.
            Image(
                painter = painterResource(R.drawable.ic_location),
                contentDescription = "location_image",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit
            )
        }

    }


}

/*
 * Draws a 48dp rounded compass button inside a ConstraintLayout and calls onClick when it is
 * tapped. The button sits 16dp before the start of bottomLink and shares its bottom edge.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
fun ConstraintLayoutScope.CompassButton(
    refLink: ConstrainedLayoutReference,
    bottomLink: ConstrainedLayoutReference,
    onClick: () -> Unit,
) {
    // The constraint lambda is remembered with bottomLink as its key, so recompositions reuse the
    // same block until the anchor reference changes.
    val constrainBlock: ConstrainScope.() -> Unit = remember(bottomLink) {
        {
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            end.linkTo(bottomLink.start, margin = 16.dp)
            bottom.linkTo(bottomLink.bottom)
        }
    }
    // The outer wrap-content box only carries the constraints; the inner box draws the visible
    // button.
    Box(modifier = Modifier.constrainAs(refLink, constrainBlock), contentAlignment = Alignment.TopStart) {
        // Clip is applied before clickable so the touch ripple stays inside the rounded shape, and
        // the border uses the same 10dp shape so its outline matches.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClick)
                .background(color = MaterialTheme.driverColors.backgroundPrimary)
                .border(1.dp, MaterialTheme.driverColors.backgroundTertiary, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The 24dp icon is centred explicitly, overriding the box's TopStart alignment.
            Image(
                painter = painterResource(id = R.drawable.ic_compass),
                contentDescription = "location_image",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center)
            )
        }
    }
}

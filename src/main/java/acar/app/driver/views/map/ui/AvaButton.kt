/*
 * Draws a round, clickable avatar inside an enclosing ConstraintLayout, pinned 10dp down and 8dp
 * in from its parent's top-start corner. The outer 55dp circle uses the caller's reference and
 * click handler. Inside it, an image loaded from url by Coil is centred, sized to 48dp, inset and
 * ringed with a border in the given color. The same car drawable is shown while loading, on error
 * and when the data is null.
 */
package acar.app.driver.views.map.ui

import acar.app.driver.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun ConstraintLayoutScope.AvaButton(
    avaRef: ConstrainedLayoutReference,
    url: String,
    color: Color, onClick: () -> Unit
) {
    // Clipping before clickable keeps the click ripple inside the circle rather than the square
    // bounds.
    ConstraintLayout(
        modifier = Modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .constrainAs(avaRef) {
                width = Dimension.value(55.dp)
                height = Dimension.value(55.dp)
                top.linkTo(parent.top, 10.dp)
                start.linkTo(parent.start, 8.dp)
            }
    ) {
        // Only one reference is destructured because the inner layout holds just the image.
        val (ava) = createRefs()
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .diskCacheKey(url)
                    .memoryCacheKey(url)
                    .fallback(R.drawable.ic_profile_car)
                    .placeholder(R.drawable.ic_profile_car)
                    .error(R.drawable.ic_profile_car)
                    .size(Size.ORIGINAL)
                    .build()
            ),
            contentDescription = "ava_image",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .constrainAs(ava) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                }
                .size(48.dp)
                .padding(3.dp)
                .border(BorderStroke(2.dp, SolidColor(color)), RoundedCornerShape(100))
                .clip(RoundedCornerShape(100))
        )
    }
}

/*
 * Builds a shimmer brush for loading placeholders: a horizontal gradient of the theme gray at 1–9%
 * opacity whose end point sweeps back and forth. Because it reads the animated value, it must run
 * inside composition and yields a new brush each frame.
 */
package acar.app.driver.extentions

import acar.app.driver.theme.driverColors

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

@Composable
fun loadingAnimation(): Brush {
    val baseColor = MaterialTheme.driverColors.grayColor
    val gradient = listOf(
        baseColor.copy(alpha = 0.01f),
        baseColor.copy(alpha = 0.05f),
        baseColor.copy(alpha = 0.09f)
    )

    val transition = rememberInfiniteTransition(label = "")
    // The end x moves linearly from 100 to 1200 px over 1200 ms, then reverses; past that point,
    // the default clamp mode repeats the last (9%) color.
    val state = transition.animateFloat(
        initialValue = 100f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200, easing = LinearEasing
            ), repeatMode = RepeatMode.Reverse
        ), label = ""
    )
    return Brush.linearGradient(
        colors = gradient,
        start = Offset.Zero,
        end = Offset(x = state.value, y = 0f)

    )
}

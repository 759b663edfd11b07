/*
 * Composes the banner, logo and title in a ConstraintLayout scope, each with its constraint block.
 * It then registers ConstraintSetSideEffect, so every composition yields a RawConstraintSet
 * snapshot through start, end or channel.
 */
package acar.app.driver.views.splashScreen

import acar.app.driver.R
import acar.app.driver.theme.Type
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// Content of the splash screen's ConstraintLayout: banner, logo and title.
@Composable
internal fun ConstraintLayoutContent(
	contentTracker: MutableState<Unit>,
	compositionSource: Ref<CompositionSource>,
	scope: ConstraintLayoutScope,
	channel: Channel<RawConstraintSet>,
	start: MutableState<RawConstraintSet?>,
	end: MutableState<RawConstraintSet?>
) {
		// Tracks whether recomposing this ConstraintLayout was caused by content
		// recomposition.
		contentTracker.value = Unit
		// Only an Unknown source is overwritten, so a source that is already set is kept.
		if (compositionSource.value == CompositionSource.Unknown) {
				compositionSource.value = CompositionSource.Content
		}
    // Reset first so refs are created on a fresh scope each recomposition, not added to the last
    // pass.
    scope.reset()
    with(scope) {
        // The ref named layout is the one the logo is constrained as.
        val (layout, banner, title) = scope.createRefs()
        Image(
	        painter = painterResource(id = R.drawable.ic_banner_rutaxi),
	        contentDescription = "banner",
	        modifier = Modifier.constrainAs(banner, BannerConstraints)
        )
        // Keyed on banner, so one LogoConstraints lambda is reused until the banner ref changes.
        Image(
            painter = painterResource(id = R.drawable.ic_rutaxi_logo),
            contentDescription = "logo",
            modifier = Modifier
	            .constrainAs(layout, remember(banner) { LogoConstraints(bannerRef = banner) })
        )
        Text(
            text = stringResource(id = R.string.logo_title),
            modifier = Modifier.constrainAs(title, TitleConstraints),
            color = Color.Black.copy(alpha = .9f),
            textAlign = TextAlign.Center,
            style = Type.titleH1
        )
    }
    // Keyed on scope and channel, so the same side-effect object is reused across recompositions.
    val newSideEffect = remember(scope, channel) {
        ConstraintSetSideEffect(scope, start, end, channel)
    }
    // SideEffect runs it after each successful composition.
    SideEffect(newSideEffect)
}

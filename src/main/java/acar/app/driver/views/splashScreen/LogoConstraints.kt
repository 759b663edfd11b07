/*
 * Anchors the logo's top 100dp below the banner's top, not its bottom; with the banner at 50dp,
 * the logo starts 150dp from the parent top.
 */
package acar.app.driver.views.splashScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun LogoConstraints(bannerRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(bannerRef.top, margin = 100.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

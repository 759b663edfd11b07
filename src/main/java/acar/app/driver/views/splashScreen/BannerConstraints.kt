/*
 * Places the banner 50dp below the parent's top, centred horizontally by linking both sides, at
 * its own content size.
 */
package acar.app.driver.views.splashScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val BannerConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 50.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    height = Dimension.wrapContent
    width = Dimension.wrapContent
}

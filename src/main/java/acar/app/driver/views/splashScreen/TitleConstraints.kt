/*
 * Pins the title 80dp above the parent's bottom, centred horizontally, independent of the banner
 * and logo.
 */
package acar.app.driver.views.splashScreen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val TitleConstraints: ConstrainScope.() -> Unit = {

    bottom.linkTo(parent.bottom, margin = 80.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

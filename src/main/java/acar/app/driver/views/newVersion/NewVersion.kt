/*
 * Shows a full-screen prompt asking the driver to update the app, with a logo, a title, a message,
 * a refresh button and a close button. The composable keeps no state beyond one remembered flag
 * and only passes the two taps to the caller's callbacks, so what refreshing or closing does is
 * decided outside. Every child is placed by ConstraintLayout through references created in the
 * layout scope.
 */
package acar.app.driver.views.newVersion

import acar.app.driver.R
import acar.app.driver.extentions.isRuTaxi
import acar.app.driver.theme.SetSystemStatusBarColor
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.BtnComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun NewVersionScreen(
    onRefreshClick: () -> Unit,
    onCloseClick: () -> Unit
) {

    // remember evaluates the check only on the first composition, so recompositions reuse the same
    // flag, which selects the banner drawable below.
    val isRuTaxi = remember { "driverProd".isRuTaxi() }

    // The status bar takes the same colour as the screen background, so the two read as one
    // surface.
    SetSystemStatusBarColor(MaterialTheme.driverColors.backgroundPrimary)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.driverColors.backgroundPrimary)
    ) {

        // There is one reference per positioned child, and each constrainAs below must use a
        // different one.
        val (
            close,
            logo,
            title,
            message,
            button
        ) = createRefs()

        Image(
            painter = painterResource(id = if (isRuTaxi) R.drawable.ic_banner_rutaxi else R.drawable.ic_banner),
            contentDescription = "logo",
            modifier = Modifier.constrainAs(logo) {
                // Linking both start and end to the parent centres the logo horizontally, 150dp
                // below the top edge.
                top.linkTo(parent.top, 150.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "close",
            modifier = Modifier
                .constrainAs(close) {
                    top.linkTo(parent.top, 20.dp)
                    start.linkTo(parent.start, 20.dp)
                }
                .clip(CircleShape)
                .background(MaterialTheme.driverColors.backgroundSecondary)
                .clickable(onClick = onCloseClick)
                .size(48.dp),
            contentScale = ContentScale.None
        )

        Text(
            text = stringResource(id = R.string.update_title),
            modifier = Modifier.constrainAs(title) {
                // The title is anchored from the button rather than the logo, so its position
                // follows the button at the bottom of the screen.
                bottom.linkTo(button.top, 150.dp)
                start.linkTo(parent.start, 20.dp)
            },
            color = MaterialTheme.driverColors.textPrimary,
            textAlign = TextAlign.Left,
            style = Type.bodyLargeBold
        )


        Text(
            text = stringResource(id = R.string.update_message),
            modifier = Modifier.constrainAs(message) {
                // The message hangs 10dp below the title, so the two move together.
                top.linkTo(title.bottom, 10.dp)
                start.linkTo(parent.start, 20.dp)
            },
            color = MaterialTheme.driverColors.textPrimary,
            textAlign = TextAlign.Left,
            style = Type.bodyDefault
        )

        BtnComposable(
            stringResource(id = R.string.refresh_app),
            true,
            modifier = Modifier.constrainAs(button) {
                // Only the bottom edge is linked, 20dp above the parent bottom, and no horizontal
                // link is set.
                bottom.linkTo(parent.bottom, 20.dp)
            }
        ) {
            // The tap is passed straight to the caller.
            onRefreshClick.invoke()
        }

    }

}

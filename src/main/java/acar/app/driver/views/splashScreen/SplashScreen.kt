/*
 * Splash entry points that wait for the view model's bind callback and then either show a location
 * permission explanation or move on. SplashScreen and SplashScreenRuTaxi both hand off to the
 * private checkLocation composable. It registers the callback once through LaunchedEffect and
 * flips a remembered flag. That flag makes the composable recompose into PermissionScreen, whose
 * Next button calls the same moveToNext. SplashScreen also sets a black status bar before this.
 */
package acar.app.driver.views.splashScreen

import acar.app.driver.R
import acar.app.driver.location.checkLocation
import acar.app.driver.theme.SetSystemStatusBarColor
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.splashActivity.SplashViewModel

import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * Callers pass an empty content lambda, so until the flag flips nothing is drawn apart from the
 * status bar colour.
 */
@Composable
fun SplashScreen(viewModel: SplashViewModel, moveToNext: () -> Unit = {}) {
    SetSystemStatusBarColor(color = Color.Black)

    checkLocation(viewModel, moveToNext) {

    }
}

// On API 29+ the permission screen is shown when the location check fails; otherwise moves on.
@Composable
private fun checkLocation(
    model: SplashViewModel,
    moveToNext: () -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Remembered so the flag survives recomposition; writing true from the bind callback makes
    // this composable recompose into the permission screen.
    val move = remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so the callback is registered once while this composable stays in
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.bind {
            if (Build.VERSION.SDK_INT >= 29) {
                // This one-argument call resolves to the imported checkLocation, not to this
                // composable. A false result shows the permission screen and a true result moves
                // on directly.
                val isIgnore: Boolean = context.checkLocation()
                if (!isIgnore) {
                    move.value = true
                } else {
                    moveToNext()
                }
            } else {
                // Below API 29 the location check is skipped entirely.
                moveToNext()
            }
        }
    }
    if (move.value) {
        move.value = true
        // Approving only calls moveToNext; nothing here re-runs the check or requests the
        // permission.
        PermissionScreen(onApproveClick = {
            moveToNext()
        })
    } else {
        content()
    }
}

@Preview
@Composable
private fun PreviewPermissionScreen() {
    PermissionScreen() {

    }
}

@Composable
fun PermissionScreen(
    onApproveClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.driverColors.backgroundPrimary)
    ) {
        // The title sits top-left, the message below it, the banner below the message, and the
        // button is pinned to the bottom.
        val (title, message, banner, button) = createRefs()

        Text(
            text = stringResource(R.string.permission_title),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, 20.dp)
                start.linkTo(parent.start, 20.dp)
            },
            color = MaterialTheme.driverColors.textPrimary.copy(alpha = 0.9f),
            textAlign = TextAlign.Left,
            style = Type.titleH1
        )


        Text(
            text = stringResource(R.string.permission_message),
            modifier = Modifier.constrainAs(message) {
                top.linkTo(title.bottom, 20.dp)
                start.linkTo(parent.start, 20.dp)
                end.linkTo(parent.end, 20.dp)
                // fillToConstraints stretches the message between both 20 dp side margins, so long
                // text wraps instead of overflowing.
                width = Dimension.fillToConstraints
            },
            color = MaterialTheme.driverColors.brandPrimary.copy(alpha = 0.9f),
            textAlign = TextAlign.Left,
            style = Type.bodyDefault
        )

        Image(
            painter = painterResource(R.drawable.location_explanation),
            contentDescription = "banner",
            modifier = Modifier.constrainAs(banner) {
                top.linkTo(message.bottom, 20.dp)
                start.linkTo(parent.start, 20.dp)
                end.linkTo(parent.end, 20.dp)
                // The banner takes 47% of the parent's height, and FillWidth scales the image to
                // the full width while keeping its aspect ratio.
                height = Dimension.percent(0.47f)
                width = Dimension.matchParent
            },
            contentScale = ContentScale.FillWidth, colorFilter = null
        )

        Box(modifier =
        Modifier.constrainAs(button) {
            // Linked to both sides without margins, the button box is centred horizontally, 20 dp
            // above the bottom.
            bottom.linkTo(parent.bottom, 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            height = Dimension.wrapContent
            width = Dimension.wrapContent
        },){
            BtnComposable(
                stringResource(R.string.next),
                onClick = onApproveClick,
            )
        }
    }
}


/**
 * Same flow as SplashScreen, but it leaves the status bar colour unchanged.
 */
@Composable
fun SplashScreenRuTaxi(viewModel: SplashViewModel, moveToNext: () -> Unit = {}) {
    checkLocation(viewModel, moveToNext) {

    }

}

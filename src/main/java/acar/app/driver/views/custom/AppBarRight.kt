/*
 * Draws a reusable top app bar for the driver screens, with a centred title, an optional back
 * arrow on the left and an optional drawable button on the right. The caller chooses which buttons
 * appear through two flags. Taps are passed back through two callbacks, and all colours and text
 * styles come from the app theme. A preview shows the bar with both buttons.
 */
package acar.app.driver.views.custom

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * rightButtonRes must always be given, but it is only read when isRightButton is true.
 */
@Composable
fun AppBarRight(
    title: String,
    isBackButton: Boolean = false,
    isRightButton: Boolean = false,
    rightButtonRes: Int,
    onRightClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Zero window insets mean the bar adds no status-bar padding, so the caller's layout must
    // handle insets.
    CenterAlignedTopAppBar(
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.driverColors.backgroundPrimary,
        ),
        windowInsets = WindowInsets(0.dp),
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Type.titleH1,
                color = MaterialTheme.driverColors.textPrimary,
            )
        },
        navigationIcon = {
            if (isBackButton) {
                // With isBackButton false the navigation slot stays empty and gets no placeholder.
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "iconLeft",
                    )
                }
            }
        },
        actions = {
            if (isRightButton) {
                IconButton(
                    onClick = onRightClick,
                ) {
                    // Image rather than Icon, so the drawable keeps its own colours instead of
                    // being tinted with the content colour.
                    Image(
                        painter = painterResource(id = rightButtonRes),
                        contentDescription = "iconRight",
                    )
                }
            } else {
                // Keeps the title centred when there is no right button
                Box(Modifier.minimumInteractiveComponentSize())
            }
        }
    )}

@Preview
@Composable
private fun Preview() {
    Column {
        // Both flags are on so the preview shows every slot filled, and the click callbacks do
        // nothing.
        AppBarRight(
            title = "Заголовок",
            isBackButton = true,
            isRightButton = true,
            rightButtonRes = R.drawable.ic_calendar,
            onRightClick = {},
            onBackClick = {},
        )
    }
}

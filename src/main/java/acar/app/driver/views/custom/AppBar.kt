/*
 * The top app bar of the driver screens: a centred title, a back arrow on the left (unless
 * showBackButton is false), and on the right either a drawable button (showRightIcon with a
 * non-zero rightIcon) or a short text such as the registration step counter.
 */
package acar.app.driver.views.custom

import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The right slot shows one thing: the drawable button when showRightIcon is true and rightIcon is
 * non-zero, otherwise textRight, otherwise an empty placeholder. When both an icon and a text are
 * given, the icon wins. Both callbacks default to doing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    title: String,
    showBackButton: Boolean = true,
    showRightIcon: Boolean = false,
    rightIcon: Int = 0,
    textRight: String? = null,
    onRightIconClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // WindowInsets(0.dp) stops the bar from padding itself for the status bar, so the screen that
    // places it has to handle the insets.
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
            if (showBackButton) {
                // The arrow is the auto-mirrored one, so it points the other way in right-to-left
                // layouts.
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "iconLeft",
                        tint = MaterialTheme.driverColors.textPrimary,
                    )
                }
            } else {
                // An empty box of minimum touch size takes the arrow's place, so the left slot
                // keeps the width the button would have.
                Box(Modifier.minimumInteractiveComponentSize())
            }
        },
        actions = {
            if (showRightIcon && rightIcon != 0) {
                // Zero is never a valid resource id, so the non-zero check above keeps
                // painterResource from being called with it.
                IconButton(onClick = onRightIconClick) {
                    Image(
                        painter = painterResource(id = rightIcon),
                        contentDescription = "iconRight",
                    )
                }
            } else if (textRight != null) {
                // Reached only when no drawable button is shown. The 16 dp end padding keeps the
                // text off the bar's edge.
                Text(
                    text = textRight,
                    modifier = Modifier.padding(end = 16.dp),
                    style = Type.bodyDefault,
                    color = MaterialTheme.driverColors.textSecondary,
                )
            } else {
                // Keeps the title centred when there is nothing on the right
                Box(Modifier.minimumInteractiveComponentSize())
            }
        }
    )
}

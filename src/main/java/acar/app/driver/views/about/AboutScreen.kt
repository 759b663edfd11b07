/*
 * Draws an about screen: a top app bar whose back button calls onBackClick, and a centered block
 * showing a label, the build's version name, an icon and the build's release type. All values come
 * from BuildConfig and resources, so the screen holds no state and only reports back presses to
 * its caller.
 */
package acar.app.driver.views.about

import acar.app.driver.BuildConfig
import acar.app.driver.R
import acar.app.driver.views.custom.AppBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AboutScreen(
    onBackClick: () -> Unit
) {

    // Scaffold supplies the inner padding passed to the Box below, which keeps the content clear
    // of the top bar.
    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(R.string.about_title),
                showBackButton = true,
                onBackClick = onBackClick
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // The column wraps its content and is centered in the Box, so the light gray
                // background covers only the text block plus 16 dp on each side.
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.colorLightGray))
                        .padding(
                            horizontal = 16.dp
                        )
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The label text is a fixed literal rather than a string resource.
                    Text(
                        text = "Версия релиза",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        color = colorResource(id = R.color.colorDarkGray)
                    )
                    // Centers the version name, icon and release type on one line, with a 30 dp
                    // gap on each side of the icon.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = BuildConfig.VERSION_NAME,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            color = colorResource(id = R.color.colorDarkGray)
                        )
                        Spacer(Modifier.width(30.dp))
                        // Color.Unspecified disables tinting, so the drawable keeps its own
                        // colors.
                        Icon(
                            painter = painterResource(id = R.drawable.app_icon_ellipse),
                            contentDescription = "Ellipse icon",
                            tint = Color.Unspecified,
                        )
                        Spacer(Modifier.width(30.dp))
                        // Only a release type of exactly "RELEASE" is shown in the accent color;
                        // any other value shows in red.
                        Text(
                            text = BuildConfig.RELEASE_TYPE,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            color = if (BuildConfig.RELEASE_TYPE == "RELEASE")
                                colorResource(id = R.color.colorAccent)
                            else
                                colorResource(id = R.color.colorRed)
                        )
                    }
                }
            }
        }
    )
}


/**
 * Renders the screen in the IDE preview with a no-op back handler.
 */
@Composable
@Preview
private fun Preview() {
    AboutScreen(onBackClick = {})
}

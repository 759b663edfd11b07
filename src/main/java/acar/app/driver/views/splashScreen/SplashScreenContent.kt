/*
 * Draws the splash screen as a plain column on a black background: a logo, a title string and a
 * banner, stacked from the top and centred horizontally. Each child is only as big as its content,
 * and all spacing comes from top padding rather than from the column's arrangement.
 */
package acar.app.driver.views.splashScreen

import acar.app.driver.R
import acar.app.driver.theme.Type
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun SplashScreenContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = "logo",
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 100.dp)
        )
        // White at 90% alpha keeps the title readable on the black column, and the 32dp top
        // padding sets the gap below the logo.
        Text(
            text = stringResource(id = R.string.logo_title),
            modifier = Modifier.wrapContentSize().padding(top = 32.dp),
            color = Color.White.copy(alpha = .9f),
            textAlign = TextAlign.Center,
            style = Type.bodyLarge
        )
        // Last child, 130dp below the title; with Arrangement.Top any spare height falls below the
        // banner.
        Image(
                painter = painterResource(id = R.drawable.ic_banner),
            contentDescription = "banner",
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 130.dp)
            )
    }
}

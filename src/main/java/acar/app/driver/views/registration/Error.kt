/*
 * Draws a full-screen "Error" label that calls the back callback when tapped anywhere on the
 * screen.
 */
package acar.app.driver.views.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun Error(
    onBackListener: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Because the text fills the whole box, the click area covers the whole screen, and the
        // box's TopStart and the Center alignment decide little.
        Text(
            text = "Error",
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .clickable(onClick = onBackListener)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Passes an empty callback, so tapping does nothing in the preview.
    Error {  }
}

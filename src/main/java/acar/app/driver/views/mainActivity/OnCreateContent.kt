/*
 * Sets the system status bar to the theme's background colour, then renders the activity's main
 * content with its navigation controller and the auth flag.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.theme.SetSystemStatusBarColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

internal class OnCreateContent(
    private val activity: MainActivity,
    private val hasAuth: Boolean
) {

    @Composable
    fun Content() {
        SetSystemStatusBarColor(MaterialTheme.colors.background)
        activity.MainActivityContent(activity.mainNavController, hasAuth)
    }
}

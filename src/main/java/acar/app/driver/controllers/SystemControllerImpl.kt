/*
 * Keeps separate colors and icon flags for the status bars and the navigation bar, and applies
 * them to the activity through enableEdgeToEdge. Each setter stores its own pair and then passes
 * both styles again, so changing one bar keeps the other's last settings. Any color not yet set
 * falls back to transparent. With a null activity every call returns early and nothing is stored.
 */
package acar.app.driver.controllers

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class SystemControllerImpl(
    private val activity: ComponentActivity?
) {

    private var mSystemBarColor: Color? = null
    private var mSystemBarsDark: Boolean = false
    private var mNavigationBarColor: Color? = null
    private var mNavigationBarDark: Boolean = false

    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean
    ) {
        val activity = activity ?: return
        mSystemBarColor = color
        mSystemBarsDark = darkIcons
        // Both styles are rebuilt here because enableEdgeToEdge takes the status and navigation
        // styles together.
        activity.enableEdgeToEdge(getSystemBarsStyle(), getNavigationBarsStyle())
    }

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean
    ) {
        val activity = activity ?: return
        mNavigationBarColor = color
        mNavigationBarDark = darkIcons
        activity.enableEdgeToEdge(getSystemBarsStyle(), getNavigationBarsStyle())
    }

    fun setBarsColor(
        color: Color,
        darkIcons: Boolean
    ) {
        // Calls enableEdgeToEdge twice, and the second call applies both bars with the same
        // settings.
        setSystemBarsColor(color, darkIcons)
        setNavigationBarColor(color, darkIcons)
    }

    private fun getSystemBarsStyle(): SystemBarStyle {
        val color = mSystemBarColor ?: Color.Transparent
        // The flag selects SystemBarStyle.dark; otherwise light is used, with the same color for
        // both of its color arguments.
        return if (mSystemBarsDark)
            SystemBarStyle.dark(color.toArgb())
        else
            SystemBarStyle.light(color.toArgb(), color.toArgb())
    }

    private fun getNavigationBarsStyle(): SystemBarStyle {
        val color = mNavigationBarColor ?: Color.Transparent
        return if (mNavigationBarDark)
            SystemBarStyle.dark(color.toArgb())
        else
            SystemBarStyle.light(color.toArgb(), color.toArgb())
    }
}

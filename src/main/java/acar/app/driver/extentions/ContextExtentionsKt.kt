/*
 * Context helpers the screens and the theme share.
 */
package acar.app.driver.extentions

import android.content.Context

/** A tablet is a screen whose smallest width is at least 600dp. */
fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

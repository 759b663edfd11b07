/*
 * Navigation helpers: the slide transitions of the main graph's destinations, and the brand that a
 * build flavour name stands for.
 */
package acar.app.driver.extentions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/** A destination slides in from the right, towards the left. */
fun AnimatedContentTransitionScope<NavBackStackEntry>.navLeftEnter(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)

/** A destination leaves towards the right. */
fun AnimatedContentTransitionScope<NavBackStackEntry>.navRightExit(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)

/** Whether a build flavour name ("driverProd", "rutaxiProd", ...) is of the RuTaxi brand. */
fun String.isRuTaxi(): Boolean = startsWith("rutaxi", ignoreCase = true)

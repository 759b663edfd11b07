/*
 * Passes values to a destination by storing them as argument defaults on the graph node before
 * navigating, then reads them back from the current destination; stored defaults persist until
 * overwritten.
 */
package acar.app.driver.extentions

import androidx.navigation.NavArgument
import androidx.navigation.NavController

/**
 * If the route is not in the graph, the argument is skipped but navigation still happens.
 */
fun <T> NavController.navigateWithArg(route: String, arg: String, value: T) {
    findDestination(route)?.addArgument(
        arg,
        NavArgument.Builder().setDefaultValue(value).build()
    )
    navigate(route)
}

/**
 * Values pair with names by index, so a shorter values list throws, and extra values are ignored.
 */
fun <T> NavController.navigateWithArgs(route: String, args: List<String>, values: List<T>) {
    args.forEachIndexed { index, arg ->
        findDestination(route)?.addArgument(
            arg,
            NavArgument.Builder().setDefaultValue(values[index]).build()
        )
    }
    this.navigate(route)
}

/**
 * Reads without removing, and gives null when there is no destination or no such argument.
 */
fun NavController.popArgs(arg: String): String? {
    return currentDestination?.arguments?.get(arg)?.defaultValue?.toString()
}

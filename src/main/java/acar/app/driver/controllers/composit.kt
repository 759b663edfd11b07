/*
 * Composable helpers that create map and system controllers once per composition and tie map
 * controllers to the host lifecycle. Each map helper reads the context, a composition coroutine
 * scope and the lifecycle, builds its controller inside remember, then hands it to BindMapView,
 * which registers it with the lifecycle and unregisters it on dispose. Two ContextWrapper walks
 * find the hosting activity.
 */
package acar.app.driver.controllers

import acar.app.driver.views.map.MapViewModel
import acar.app.driver.views.orderDeatailsScreen.OrderDetailsViewModel

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun rememberMapController(viewModel: MapViewModel): MapController {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Create controller once, reuse across recompositions
    val controller = remember {
        // remember has no keys, so later changes to context, scope, lifecycle or view model never
        // rebuild this controller.
        MapController(context, coroutineScope, lifecycle, viewModel)
    }

    // Bind MapView to Android lifecycle and clean up on dispose
    BindMapView(controller, context, lifecycle)
    return controller
}

@Composable
fun rememberOrderInfoMapController(viewModel: OrderDetailsViewModel): OrderInfoMapController {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    val controller = remember {
        OrderInfoMapController(context, coroutineScope, lifecycle, viewModel)
    }

    BindMapView(controller, context, lifecycle)
    return controller
}

@Composable
private fun BindMapView(
    controller: AbstractMapController,
    context: Context,
    lifecycle: Lifecycle
) {
    // Keyed on context and lifecycle: if either changes, onDispose unregisters and the effect
    // registers the same controller again, while leaving composition only unregisters.
    DisposableEffect(context, lifecycle) {
        controller.registerLifecycle()
        onDispose {
            controller.unregisterLifecycle()
        }
    }
}

@Composable
fun rememberSystemController(activity: AppCompatActivity? = findAct()): SystemControllerImpl {
    // Rebuilt only when the activity instance changes; a null activity, as when no
    // AppCompatActivity is found, is passed through.
    val systemController = remember(activity) {
        SystemControllerImpl(activity as ComponentActivity?)
    }

    return systemController
}

@Composable
private fun findAct(): AppCompatActivity? {
    var context = LocalContext.current
    // Unwraps baseContext layer by layer; a context that is not a ContextWrapper ends the walk
    // with null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}

inline fun <reified T: Activity?> Context.findActivity(): T? {
    var context = this
    while (context is ContextWrapper) {
        // The is T check works at runtime only because T is reified in an inline function.
        if (context is T) return context
        context = context.baseContext
    }
    return null
}

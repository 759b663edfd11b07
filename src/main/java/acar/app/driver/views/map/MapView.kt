/*
 * Hosts the map's Android view inside Compose: it shows the controller's view, checks the anchor
 * and sends the push token once, and registers cleanup for when it leaves composition.
 */
package acar.app.driver.views.map

import acar.app.driver.controllers.MapController

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MapView(viewModel: MapViewModel, mapController: MapController) {
    isSystemInDarkTheme()
    val coroutine = rememberCoroutineScope()
    // Keyed on Unit, so dispose runs only when MapView leaves composition.
    DisposableEffect(Unit) {
        MapViewDisposable(coroutine)
    }
    LaunchedEffect(Unit) {
        mapController.checkAnchor()
        viewModel.sendPushToken()
    }
    // factory returns the controller's existing view instead of building one from ctx.
    AndroidView(
        factory = { ctx ->
            mapController.mapView
        })
}

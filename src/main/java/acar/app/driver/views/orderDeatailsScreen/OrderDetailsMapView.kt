/*
 * Shows the map view owned by the given controller inside a full-screen surface.
 */
package acar.app.driver.views.orderDeatailsScreen

import acar.app.driver.controllers.OrderInfoMapController
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun OrderDetailsMapView(controller: OrderInfoMapController){
    Surface(modifier = Modifier.fillMaxSize()) {
        // AndroidView calls factory only on first composition, so the controller must already hold
        // its map view.
        AndroidView(factory = { controller.mapView })
    }
}

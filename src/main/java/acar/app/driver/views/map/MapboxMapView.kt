/*
 * Hosts the map view of an order-details map controller in Compose. The controller builds and
 * drives its MapView (route, track, markers, lifecycle); this composable only places it.
 */
package acar.app.driver.views.map

import acar.app.driver.controllers.OrderInfoMapController
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MapboxMapView(controller: OrderInfoMapController, modifier: Modifier = Modifier) {
    // factory returns the controller's existing view instead of building one from the context.
    AndroidView(
        factory = { controller.mapView },
        modifier = modifier
    )
}

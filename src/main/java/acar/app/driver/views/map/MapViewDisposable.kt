/*
 * Map cleanup that, on the main thread, clears the route, unbinds routing, then stops MapKit, in
 * that order.
 */
package acar.app.driver.views.map

import com.yandex.mapkit.MapKitFactory

import androidx.compose.runtime.DisposableEffectResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapViewDisposable(private val scope: CoroutineScope) : DisposableEffectResult {
    override fun dispose() {
        scope.launch(Dispatchers.Main) {
            MapRouting.clearRoute()
            MapRouting.unbind()
            MapKitFactory.getInstance().onStop()
        }
    }
}

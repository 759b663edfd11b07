/*
 * Places the driver marker at a point on the map. It reuses the existing placemark while it is
 * valid, and otherwise adds a new one to a collection fetched on the main context. It then moves
 * the route start point, stores the point on the controller and runs m4 on the main context with
 * the point and heading.
 */
package unnamed

import android.graphics.Bitmap

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider

class PlacemarkUpdateCoroutine(private val controller: DriverMapController, private val point: Point, private val shouldUpdateCurrentLocation: Boolean, private val heading: Float) {

    suspend fun run() {
        // Before the map is ready the call does nothing, so this position is dropped.
        if (!controller.isMapReady()) {
            return
        }
        // Only an exact true selects the alternate icon; false or null use the default one.
        val bitmap: Bitmap = if (AppState.alternateIcon.current() == true) DriverMapController.createAlternateDriverIcon(controller) else DriverMapController.createDriverIcon(controller)
        val imageProvider = ImageProvider.fromBitmap(bitmap)
        val placemarkMapObject: PlacemarkMapObject? = controller.driverPlacemark
        // Reuse the existing placemark while it is still valid, otherwise add a new one
        if (placemarkMapObject != null && placemarkMapObject.isValid) {
            placemarkMapObject.geometry = point
            placemarkMapObject.setIcon(imageProvider)
            controller.driverPlacemark = placemarkMapObject
        } else {
            val collection = sp2.r(controller.mainContext, l4(controller, null, 0)) as MapObjectCollection
            val placemark = collection.addPlacemark()
            placemark.geometry = point
            placemark.setIcon(imageProvider)
            controller.driverPlacemark = placemark
        }
        if (shouldUpdateCurrentLocation) {
            Logging.tag("bug_start_point")
            Logging.log("addDriverPoint -> currentPointWasFinded = true")
            // Set only when the caller asks for it, and never cleared here.
            DriverMapController.currentPointWasFound = true
        }
        MapRouteController.updateStartPoint(point)
        controller.driverPoint = point
        controller.driverHeading = 0.0f
        sp2.r(controller.mainContext, m4(controller, point, heading, null))
    }

}

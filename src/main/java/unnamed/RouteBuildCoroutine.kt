/*
 * Asks for a driving route from a start point through waypoints, draws it on the map and then
 * frames the camera on it. The camera first zooms out slightly around the last known position. The
 * route request then runs on routeDispatcher, and the result is stored in drivingRoute.
 * routeCameraTarget is shared between calls: it is read as a fallback at the start and written at
 * the end, so each build starts from the previous route's framing.
 */
package unnamed

import com.alrato.drive.R
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.LineStyle
import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.withContext

private suspend fun MapRouteController.buildRoute(startPoint: Point, waypoints: List<Point>, routeOption: Boolean) {
   Logging.logger.setTag("bug_start_point")
   Logging.logger.d("buildRouteImpl -> latitude = [${startPoint.latitude}], longitude = [${startPoint.longitude}]")
   Logging.logger.setTag("dot_map_cam")
   Logging.logger.d("CameraPosition -> 4")
   val cameraPosition = map.cameraPosition
   val lastPosition = MapRouteController.currentLocation() ?: MapRouteController.routeCameraTarget ?: cameraPosition.target
   // Zooms out by 0.68 and resets tilt and azimuth; for example, zoom 15 becomes 14.32.
   moveCamera(CameraPosition(lastPosition, cameraPosition.zoom - 0.68F, 0F, 0F))
   val points = mutableListOf(startPoint) + waypoints
   // startPoint is always in the list, so this returns only when waypoints is empty. In that case
   // drivingRoute keeps its old value.
   if (points.size < 2) return
   val route = withContext(routeDispatcher) { requestRoutes(points, routeOption) }.firstOrNull()
   // Assigned before the null check, so a failed request sets drivingRoute to null. The map
   // objects from the previous route stay on screen, because clearing happens only after a route
   // is found.
   drivingRoute = route
   if (route == null) {
      log.w("Failed to request route from $startPoint to $waypoints")
      return
   }
   getMapObjects().clear()
   // Night mode uses opaque white; otherwise it uses black with 0x99 alpha. toInt() turns the Long
   // literal into an ARGB Int.
   val color = when {
      map.isNightModeEnabled -> 0xFFFFFFFF
      else -> 0x99000000
   }.toInt()
   val polyline = getMapObjects().addPolyline(route.geometry)
   polyline.zIndex = 5F
   polyline.strokeColor = color
   polyline.style = LineStyle().apply { strokeWidth = 5F }
   val routePoints = route.geometry.points
   // Points whose latitude and longitude both differ from the finish point
   val pins = points.filter {
      it.latitude != MapRouteController.finishPoint?.latitude && it.longitude != MapRouteController.finishPoint?.longitude
   }
   // Each pin gets a circle on the route vertex nearest to it by Vincenty distance. Its placemark
   // stays at the pin's own coordinates.
   pins.indices.forEach { index ->
      val bestPointOnRoute = routePoints.minByOrNull { point ->
         Geohelper.vincentyDistance(point.latitude, point.longitude, pins[index].latitude, pins[index].longitude)
      } ?: return@forEach
      val circle = getMapObjects().addCircle(Circle(bestPointOnRoute, 2.5F))
      circle.strokeColor = color
      circle.fillColor = color
      // The last pin gets the finish icon and no label. Earlier pins are labelled from 1, so index
      // 0 shows "1".
      val isFinish = index == pins.lastIndex
      val placemark = getMapObjects().addPlacemark()
      placemark.geometry = pins[index]
      val image = when {
         isFinish -> ImageProvider.fromBitmap(fromResource(context, R.drawable.ic_placemark_finish))
         else -> ImageProvider.fromBitmap(fromResource(context, R.drawable.ic_placemark))
      }
      placemark.setIcon(image, IconStyle().apply {
         // zIndex 20 draws icons above the polyline, which has zIndex 5.
         zIndex = 20F
         scale = 0.75F
      })
      if (!isFinish) placemark.setText("${index + 1}")
   }
   val geometry = Geometry.fromPolyline(route.geometry)
   Logging.logger.setTag("dot_map_cam")
   Logging.logger.d("CameraPosition -> 4")
   // Position that fits the whole route geometry; it is then zoomed out by the same 0.68 step.
   val position = map.cameraPosition(geometry)
   map.cameraPosition(geometry)
   val finalPosition = CameraPosition(position.target, position.zoom - 0.68F, 0F, 0F)
   // Saved even when the camera is not moved, so the next build can fall back to it.
   MapRouteController.routeCameraTarget = finalPosition.target
   if (!isCameraMoved) moveCamera(finalPosition)
}

/*
 * Supplies coroutine bodies for the map screen. scaleAnimation animates a value to 1 or 0.8.
 * addDriverPoint polls the current location every updateIntervalSeconds until its scope is
 * cancelled, falling back to DriverFlags defaults when no point exists. On the first usable point
 * it moves the camera only if animate is set and the map is not applied. After that, it follows
 * the driver while the map is ready and not applied.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.yandex.mapkit.geometry.Point
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Scales [animatable] to full size when [selected], otherwise shrinks it to 0.8. */
fun scaleAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    selected: Boolean,
    spec: AnimationSpec<Float>
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(if (selected) 1.0f else 0.8f, spec)
}

/**
 * Keeps the driver marker and camera following the current location
 * until the scope is cancelled.
 */
fun addDriverPoint(controller: DriverMapController, animate: Boolean): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // A null current point is replaced by the configured default coordinates.
        var point = MapRouteController.currentPoint()
        if (point == null) {
            val defaults = DriverFlags.defaults
            point = Point(defaults.latitude, defaults.longitude)
        }
        // Heading always comes from the defaults, not from the location.
        val azimuth = DriverFlags.defaults.azimuth
        if (point.latitude == 0.0 && point.longitude == 0.0) {
            // No location fix yet: wait and try again
            delay(DriverMapController.updateIntervalSeconds.toDuration(DurationUnit.SECONDS))
        } else {
            var zoom = 18.0f
            // First pass: marks the point as added, and moves the camera only when animation was
            // requested.
            if (!controller.driverPointAdded) {
                val tree = Logging.tree
                tree.tag("dot_map_cam")
                tree.log("addDriverPoint -> 3")
                if (!controller.mapApplied && animate) {
                    DriverMapController.moveCamera(controller, point, azimuth, 18.0f)
                }
                controller.driverPointAdded = true
            } else if (controller.isMapReady() && !controller.mapApplied) {
                // The user's zoom is kept unless it is below 10, so 15 stays 15 while 8 becomes
                // 18.
                val currentZoom = controller.mapView.mapWindow.map.cameraPosition.zoom
                if (!(currentZoom < 10.0f)) {
                    zoom = currentZoom
                }
                DriverMapController.moveCamera(controller, point, azimuth, zoom)
            }
            // Both branches wait one interval, so the loop never spins without a delay.
            delay(DriverMapController.updateIntervalSeconds.toDuration(DurationUnit.SECONDS))
        }
    }
}

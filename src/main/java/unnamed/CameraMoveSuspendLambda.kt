/*
 * Moves the driver map camera to the best known point, then launches a driver marker coroutine on
 * the given scope with a flag saying whether that point is a real location. The point comes from
 * MapRouteController first, then from the controller, then from a fixed fallback. The companion's
 * entry points start the counter, zoom-step and driver camera runs.
 */
package unnamed

import com.yandex.mapkit.geometry.Point

class CameraMoveSuspendLambda(
    val controller: DriverMapController,
    val scope: bu0
) {
    suspend operator fun invoke() {
        val logger = Logging.logger
        logger.tag(TAG)
        logger.log("addDriverPoint -> 1")

        // Without a known location a fixed fallback point is used; that point does not count as a valid location.
        val locationPoint = MapRouteController.currentPoint()
        val point = locationPoint ?: DriverMapController.requestPoint(controller) ?: Point(55.7522, 37.6156)
        // This compares by value, so a real location that exactly equals the fallback coordinates
        // is also treated as invalid.
        val isValidLocation = !point.equals(Point(55.7522, 37.6156))

        DriverMapController.moveCamera(controller, point, 18f, isValidLocation, 2)
        // The marker coroutine gets the same flag as the camera move.
        sp2.m(scope, null, null, DriverMarkerCoroutine(controller, isValidLocation, null), 3)
    }

    companion object {
        suspend fun runCounterCamera(scope: qp4, store: CounterStore, intArg: Int) {
            val callback = ProducerCallback(1, scope, store)
            // This cast throws ClassCastException if the store holds a state that is not a
            // CounterState.
            val stepConfig = (store.state.value as CounterState).stepConfig

            StepRunner.run(callback, intArg, 100, stepConfig)
        }

        suspend fun runZoomStep(scope: si, intArg: Int, pr: ZoomStepSpec) {
            si.c(scope, Integer(intArg), pr.spec, null, 12)
        }

        suspend fun runDriverCamera(controller: DriverMapController, scope: bu0) {
            CameraMoveSuspendLambda(controller, scope).invoke()
        }

        private const val TAG = "dot_map_cam"
    }
}

/*
 * Builds a Yandex MapKit taxi driving request through the given points and suspends until
 * MainRouteListener, which is handed the continuation, resumes it. Earlier sessions are cancelled
 * first, so a new call replaces any pending request. When enabled, a second request routes from
 * the current location to the first point, and cancelling the coroutine is handled by
 * SessionCancelHandler.
 */
package unnamed

import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.directions.driving.AvoidanceFlags
import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.VehicleOptions
import com.yandex.mapkit.directions.driving.VehicleType
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun generateRoute(
    controller: AbstractYaMapController,
    points: ArrayList<Point>,
    allowTolls: Boolean,
): Any? = suspendCancellableCoroutine { continuation ->
    controller.mainSession?.cancel()
    controller.approachSession?.cancel()

    val requestPoints = ArrayList<RequestPoint>()

    // With more than two points the order is kept: for A,B,C,D the start A, the middle B and C,
    // then the end D are added, all as waypoints.
    if (points.size > 2) {
        val params = ArrayList(points)
        AppLog.tree.tag("bug_to_first_point")
        AppLog.tree.log("AbstractYaMapController -> generateRoute -> points.size > 2 -> points = [$params]")
        val start = params.removeAt(0)
        requestPoints.add(RequestPoint(start, RequestPointType.WAYPOINT, null, null, null))

        val end = params.removeAt(params.size - 1)

        for (point in params) {
            requestPoints.add(RequestPoint(point, RequestPointType.WAYPOINT, null, null, null))
        }

        requestPoints.add(RequestPoint(end, RequestPointType.WAYPOINT, null, null, null))
    } else {
        AppLog.tree.tag("bug_to_first_point")
        AppLog.tree.log("AbstractYaMapController -> generateRoute -> points.size <= 1 -> points = [$points]")
        val startPoint = RequestPointType.WAYPOINT
        // Points must be non-empty; with one point, first and last are the same, giving a
        // two-waypoint request.
        requestPoints.add(RequestPoint(points.first(), startPoint, null, null, null))
        requestPoints.add(RequestPoint(points.last(), startPoint, null, null, null))
    }

    val drivingOptions = DrivingOptions()
    val avoidanceFlags = AvoidanceFlags()
    // Tolls are avoided exactly when allowTolls is false.
    avoidanceFlags.setAvoidTolls(!allowTolls)
    drivingOptions.setAvoidanceFlags(avoidanceFlags)

    val vehicleOptions = VehicleOptions()
    vehicleOptions.setVehicleType(VehicleType.TAXI)

    controller.mainSession = controller.mainRouter.requestRoutes(
        requestPoints,
        drivingOptions,
        vehicleOptions,
        MainRouteListener(continuation, controller)
    )

    // Second route from the current location to the first point
    if (AbstractYaMapController.currentLocation != null && DriverFlags.approachRouteEnabled) {
        val approachPoints = ArrayList<RequestPoint>()
        val startPoint = RequestPointType.WAYPOINT
        approachPoints.add(
            RequestPoint(AbstractYaMapController.currentLocation ?: Point(), startPoint, null, null, null)
        )
        approachPoints.add(RequestPoint(points.first(), startPoint, null, null, null))
        controller.approachSession = controller.approachRouter.requestRoutes(
            approachPoints,
            drivingOptions,
            vehicleOptions,
            ApproachRouteListener(controller)
        )
    }

    // With the approach route disabled, a reset task runs on the controller's scope and any
    // approach session is cancelled.
    if (!DriverFlags.approachRouteEnabled) {
        controller.scope.launch(controller.dispatcher, block = RouteResetTask(controller, null, 2))
        controller.approachSession?.cancel()
    }

    // Cancellation of the caller's coroutine is handed to SessionCancelHandler together with the
    // controller.
    continuation.invokeOnCancellation(SessionCancelHandler(0, controller))
}

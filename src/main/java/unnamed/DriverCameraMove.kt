/*
 * Centers the map on the driver's current location and redraws the order's route markers. The
 * route is refreshed only once the driver has moved past a distance threshold since the last
 * refresh. The start marker is the driver's own position once the order is past New and its
 * statusId is not 14, 3 or 4; otherwise it is addressFrom.
 */
package unnamed

import com.yandex.mapkit.geometry.Point

suspend fun driverCameraMove(
    value: OrderData,
    mapController: DriverMapController,
    alwaysFalse: Boolean
) {

    val item = value
    // Status ids for which the start marker stays at addressFrom even when the status is no longer
    // New.
    val array = arrayOf(14, 3, 4)

    val driverPoint = Point(LocationHolder.location.latitude, LocationHolder.location.longitude)
    val point = if (
        item.status != OrderStatus.New && !array.contains(value.statusId)
    ) {
        driverPoint
    } else value.addressFrom.toPoint()
    val routePoints = value.addressTo.mapTo(ArrayList()) { it.toPoint() }

    mapController.run {
        val logger = LogHolder.logger
        logger.tag("dot_map_cam")
        logger.info("addDriverPoint -> 4")
        moveCamera(driverPoint, LocationHolder.location.bearing)
        updatePoints(point, routePoints, alwaysFalse)
    }

    val cameraTarget = Point(LocationHolder.location.latitude, LocationHolder.location.longitude)
    mapController.run {
        // Seeding lastPoint on the first call makes the first measured distance zero, so the first
        // call never refreshes the route.
        if (lastPoint == null) {
            lastPoint = cameraTarget
        }

        val targetPoint = if (
            item.status != OrderStatus.New && !array.contains(value.statusId)
        ) cameraTarget else value.addressFrom.toPoint()

        // Passes the current zoom so that following the driver does not reset it.
        moveCamera(cameraTarget, LocationHolder.location.bearing, mapView.mapWindow.map.cameraPosition.zoom)

        // Both branches measure the same distance, because in the first branch targetPoint is
        // cameraTarget.
        val rashod1 = (if (item.status != OrderStatus.New && !array.contains(value.statusId))
            AppUtils.distanceBetween(targetPoint.toGeoPoint(), (lastPoint ?: cameraTarget).toGeoPoint())
        else
            AppUtils.distanceBetween(cameraTarget.toGeoPoint(), (lastPoint ?: cameraTarget).toGeoPoint()))

        // lastPoint only moves when the threshold is crossed, so small moves add up. For example,
        // two steps of 10 in the same direction reach 20 from lastPoint and trigger the refresh on
        // the second call.
        if (rashod1 > 15) {
            MapRouteController.updateRoute(cameraTarget)
            updatePoints(targetPoint, routePoints, alwaysFalse)
            lastPoint = cameraTarget
        }
    }
}

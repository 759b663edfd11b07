/*
 * Keeps one app-wide MapKit map binding and draws an order's route on it: markers for each stop, a
 * dashed approach line from the driver to the pickup, and a solid line through the trip stops.
 * bind or rebind must run first to supply the map, two object collections and two driving routers.
 * routingListener then builds the point list, and assigning routePoints triggers marker drawing
 * and both route requests. Router callbacks assign routesTo and routes, whose setters draw the
 * polylines, so drawing is driven by property setters rather than direct calls. clearRoute cancels
 * requests, empties the collections and resets the lists so the next routingListener call can
 * build a fresh route.
 */
package acar.app.driver.views.map

import acar.app.driver.R
import acar.app.driver.extentions.getBitmapFromVectorDrawable
import acar.app.driver.extentions.toPoint
import acar.app.driver.model.CurrentOrder
import acar.app.network.models.newModel.orderLong.AddressFrom
import acar.app.network.models.newModel.orderLong.AddressTo
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.yandex.mapkit.Animation
import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.directions.DirectionsFactory
import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.directions.driving.DrivingRouterType
import com.yandex.mapkit.directions.driving.DrivingSession
import com.yandex.mapkit.directions.driving.VehicleOptions
import com.yandex.mapkit.directions.driving.VehicleType
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.LineStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.TextStyle
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.Error
import com.yandex.runtime.image.ImageProvider
import timber.log.Timber

/**
 * The object holds a MapView, and through it a Context, in a static field, which this lint
 * suppression silences; unbind drops the reference.
 */
@SuppressLint("StaticFieldLeak")
object MapRouting {
    private val logger = Timber.tag("MapRouting")

    private var mapView: MapView? = null
    private var map: Map? = null
    /**
     * Holds the stop markers so onRoutePointsUpdated and clearRoute can clear them without
     * touching other map objects.
     */
    private var placemarkCollection: MapObjectCollection? = null
    /**
     * Holds both route polylines; clearRoute clears them together with the collection.
     */
    private var routesCollection: MapObjectCollection? = null
    private var driverPositionMapObject: PlacemarkMapObject? = null
    private var drivingRouter: DrivingRouter? = null
    private var drivingToRouter: DrivingRouter? = null
    /**
     * Parallel to routePoints: each point added in routing adds exactly one hint, so hints[i]
     * labels routePoints[i].
     */
    private var hints: List<String> = emptyList()
    private var drivingSession: DrivingSession? = null
    private var drivingToSession: DrivingSession? = null
    /**
     * Assigning this list is what starts drawing: the setter calls onRoutePointsUpdated, which
     * places markers and requests routes.
     */
    private var routePoints: List<Point> = listOf()
        set(value) {
            field = value
            onRoutePointsUpdated()
        }
    /**
     * Filled by the approach-route callback; the setter draws the first route as a dashed line.
     */
    private var routesTo: List<DrivingRoute> = emptyList()
        set(value) {
            field = value
            onRoutesToUpdated()
        }
    /**
     * Filled by the main-route callback; the setter draws the first route as a solid line.
     */
    private var routes: List<DrivingRoute> = emptyList()
        set(value) {
            field = value
            onRoutesUpdated()
        }
    /**
     * Read when building DrivingOptions; true allows toll roads, false asks the router to avoid
     * them.
     */
    private var isTripOnTools = false
    /**
     * True when no driver position was given, meaning routePoints starts at the pickup and no
     * approach route is requested.
     */
    private var isRouteShort = false

    /**
     * Both collections are added to the same map object tree, and two separate routers are created
     * so the approach request and the main request each have their own session.
     */
    fun bind(mapView: MapView) {
        logger.d("MapRouting::bind")
        MapRouting.mapView = mapView

        MapRouting.map = MapRouting.mapView?.mapWindow?.map
        MapRouting.placemarkCollection = map?.mapObjects?.addCollection()
        MapRouting.routesCollection = map?.mapObjects?.addCollection()

        val mapKit = DirectionsFactory.getInstance()
        MapRouting.drivingRouter = mapKit.createDrivingRouter(DrivingRouterType.COMBINED)
        MapRouting.drivingToRouter = mapKit.createDrivingRouter(DrivingRouterType.COMBINED)
    }

    /**
     * list must not be empty, since first() and last() are read for the start and finish markers.
     * The markers and polyline go into the map's root objects, not into placemarkCollection or
     * routesCollection, so clearRoute does not remove them.
     */
    fun drawPolyLine(list: List<Point>, totalDistanceInKm: Float) {
        map?.let { map ->
            logger.d("MapRouting::drawPolyLine")
            val mapContext = mapView?.context ?: run {
                logger.e("Failed to get mapView context")
                return
            }

            val placemarkStart = map.mapObjects.addPlacemark()
            placemarkStart.geometry = list.first()
            placemarkStart.setIcon(placeMarkStart(mapContext))

            val placemarkFinish = map.mapObjects.addPlacemark()
            placemarkFinish.geometry = list.last()
            placemarkFinish.setIcon(placeMarkFinish(mapContext))

            val polylineMapObject = map.mapObjects.addPolyline(Polyline(list)).apply {
                zIndex = 5F
                // The line colour follows night mode so it stays visible against the map
                // background.
                strokeColor = if (map.isNightModeEnabled) Color.WHITE else Color.BLACK
                strokeWidth = 5F
            }
            val tempList = mutableListOf<LatLng>().apply {
                list.forEach {
                    add(LatLng(it.latitude, it.longitude))
                }
            }

            if (totalDistanceInKm > 30F) {
                // Converts MapKit points to Google LatLng only to reuse the LatLngBounds builder
                // for the bounding box.
                val bounds: LatLngBounds = computeBounds(tempList)
                val boundingBox = BoundingBox(
                    Point(bounds.southwest.latitude, bounds.southwest.longitude),
                    Point(bounds.northeast.latitude, bounds.northeast.longitude)
                )
                var cameraPosition = mapView?.mapWindow?.map?.cameraPosition(Geometry.fromBoundingBox(boundingBox))
                // Zooming out by 0.68 from the exact fit leaves a margin so the markers at the
                // edges are not cut off.
                cameraPosition = cameraPosition?.run {
                    CameraPosition(target, zoom - 0.68F, 0F, 0F)
                }
                mapView?.mapWindow?.map?.move(
                    cameraPosition!!, Animation(Animation.Type.SMOOTH, 0.25F), null
                )
            } else {
                val bounds: LatLngBounds = computeBounds(tempList)
                val boundingBox = BoundingBox(
                    Point(bounds.southwest.latitude, bounds.southwest.longitude),
                    Point(bounds.northeast.latitude, bounds.northeast.longitude)
                )
                var cameraPosition = mapView?.mapWindow?.map?.cameraPosition(Geometry.fromBoundingBox(boundingBox))
                cameraPosition = cameraPosition?.run {
                    CameraPosition(target, zoom - 0.68F, 0F, 0F)
                }
                mapView?.mapWindow?.map?.move(
                    cameraPosition!!, Animation(Animation.Type.SMOOTH, 0.25F), null
                )
            }
        }
    }

    /**
     * Recreates only the pieces that are null, which is what clearRoute leaves behind, so a second
     * route can be drawn without calling bind again. It does nothing when mapView is null, for
     * example after unbind.
     */
    private fun rebind() {
        logger.d("MapRouting::rebind")
        mapView?.let {
            if (MapRouting.map == null) {
                MapRouting.map = it.mapWindow.map
            }
            if (MapRouting.placemarkCollection == null) {
                MapRouting.placemarkCollection = MapRouting.map!!.mapObjects.addCollection()
            }
            if (MapRouting.routesCollection == null) {
                MapRouting.routesCollection = MapRouting.map!!.mapObjects.addCollection()
            }
            val mapKit = DirectionsFactory.getInstance()
            if (MapRouting.drivingRouter == null) {
                MapRouting.drivingRouter = mapKit.createDrivingRouter(DrivingRouterType.COMBINED)
            }
            if (MapRouting.drivingToRouter == null) {
                MapRouting.drivingToRouter =
                    mapKit.createDrivingRouter(DrivingRouterType.COMBINED)
            }
        }
    }

    /**
     * Leaves the collections and routers set, so isRouteExists can still return true after this
     * call.
     */
    fun unbind() {
        logger.d("MapRouting::unbind")
        mapView?.onStop()
        mapView = null
        map = null
    }

    fun addDriverPlaceMark(driverPos: Point?) {
        logger.d("MapRouting::addDriverPlaceMark")
        driverPos?.let {
            val mapView = mapView ?: return
            // The icon reflects the getting-orders flag: false gives ic_off_line, true gives
            // ic_on_line.
            val driverIconRes: Int = if (!CurrentOrder.isGettingOrders.value) {
                R.drawable.ic_off_line
            } else {
                R.drawable.ic_on_line
            }
            val provider = ImageProvider.fromBitmap(
                getBitmapFromVectorDrawable(
                    mapView.context,
                    driverIconRes
                )
            )
            // Added to the map's root objects, so clearing placemarkCollection leaves this marker
            // in place.
            driverPositionMapObject = mapView.mapWindow.map.mapObjects.addPlacemark().apply {
                geometry = driverPos
                setIcon(provider)
            }
        }
    }

    fun routingListener(
        tripOnTools: Boolean,
        driverPosition: Point?,
        addressFrom: AddressFrom,
        addressTo: List<AddressTo>,
        totalKm: Float,
        isPrepeareMap: Boolean
    ) {
        logger.d("MapRouting::routingListener")
        // Stored before routing because assigning routePoints inside routing runs
        // onRoutePointsUpdated synchronously, and that is where the toll option is read.
        isTripOnTools = tripOnTools
        // Restores the routers and collections that clearRoute may have nulled before any request
        // is made.
        rebind()
        routing(driverPosition, addressFrom, addressTo)
        if (isPrepeareMap) prepareMap(driverPosition, totalKm, addressFrom, addressTo)
    }

    /**
     * Sessions are cancelled so a late callback cannot draw into a new route. Resetting
     * routePoints to empty is what allows routing to build again, and the setters fire on empty
     * lists, where they return without drawing.
     */
    fun clearRoute() {
        logger.d("MapRouting::clearRoute")
        driverPositionMapObject?.let {
            map?.mapObjects?.remove(it)
            driverPositionMapObject = null
        }
        drivingToRouter?.let {
            drivingToRouter = null
        }
        drivingRouter?.let {
            drivingRouter = null
        }
        drivingSession?.run {
            cancel()
            drivingSession = null
        }
        drivingToSession?.run {
            cancel()
            drivingToSession = null
        }
        placemarkCollection?.run {
            clear()
            placemarkCollection = null
        }
        routesCollection?.run {
            clear()
            routesCollection = null
        }
        hints = emptyList()

        routePoints = emptyList()
        routesTo = emptyList()
        routes = emptyList()
    }

    /**
     * True only between bind or rebind and the next clearRoute, because clearRoute nulls all four
     * of these fields.
     */
    fun isRouteExists() = placemarkCollection != null &&
            routesCollection != null &&
            drivingRouter != null &&
            drivingToRouter != null

    private fun routing(
        driverPosition: Point?,
        addressFrom: AddressFrom,
        addressTo: List<AddressTo>
    ) {
        logger.d("MapRouting::routing")
        // Recomputed on every call, even when the early return below keeps the existing points.
        isRouteShort = driverPosition == null
        // Points already built means a route is already on the map; a new one is built only after
        // clearRoute empties the list.
        if (routePoints.isNotEmpty()) {
            return
        }
        val hints = mutableListOf<String>()
        val points = mutableListOf<Point>()

        // first point will only be a driver point, if it exists
        driverPosition?.let {
            points.add(driverPosition)
            // An empty arrival time makes addHint fall back to the default label with index 1.
            addHint(hints, "")
        }
        points.add(toPoint(addressFrom))
        // Indices continue from the driver's 1: pickup is 2 and destination i is i + 3, which feed
        // the fallback label when no arrival time is given.
        addHint(hints, addressFrom.arrivedAt, 2)
        addressTo.forEachIndexed { index, it ->
            if (it != null) {
                points.add(toPoint(it))
                addHint(hints, it.arrivedAt, index + 3)
            }
        }
        this.hints = hints.toList()
        // Assigned last, after hints is complete, because the setter immediately reads hints by
        // point index.
        routePoints = points.toList()
    }

    /**
     * With a blank arrival time, the label is index × 5 followed by a line break and a fixed
     * suffix; for example the pickup (index 2) gets 10 and the first destination (index 3) gets
     * 15. Otherwise the arrival time is used unchanged.
     */
    private fun addHint(hints: MutableList<String>, arrivedAt: String?, index: Int = 1) {
        logger.d("MapRouting::addHint")
        if (arrivedAt.isNullOrBlank()) {
            hints.add("${index * 5}\nмин")
            return
        }
        hints.add(arrivedAt)
    }

    private fun prepareMap(
        driverPosition: Point?,
        totalDistanceInKm: Float,
        addressFrom: AddressFrom,
        addressTo: List<AddressTo>
    ) {
        logger.d("MapRouting::prepareMap")
        // The driver position is included so the camera also frames where the driver is now, not
        // only the trip stops.
        val tempList = mutableListOf<LatLng>().apply {
            add(LatLng(addressFrom.latitude, addressFrom.longitude))
            addressTo.forEach {
                if (it != null) {
                    add(LatLng(it.latitude, it.longitude))
                }
            }
            driverPosition?.let {
                add(LatLng(it.latitude, it.longitude))
            }
        }
        // Two or more coordinates are fitted as a bounding box with the same 0.68 zoom-out margin
        // used in drawPolyLine.
        if (tempList.size >= 2) {
            if (totalDistanceInKm > 30F) {
                val bounds: LatLngBounds = computeBounds(tempList)
                val boundingBox = BoundingBox(
                    Point(bounds.southwest.latitude, bounds.southwest.longitude),
                    Point(bounds.northeast.latitude, bounds.northeast.longitude)
                )
                var cameraPosition = mapView?.mapWindow?.map?.cameraPosition(Geometry.fromBoundingBox(boundingBox))
                cameraPosition = cameraPosition?.run {
                    CameraPosition(target, zoom - 0.68F, 0F, 0F)
                }
                mapView?.mapWindow?.map?.move(
                    cameraPosition!!, Animation(Animation.Type.SMOOTH, 0.25F), null
                )
            } else {
                val bounds: LatLngBounds = computeBounds(tempList)
                val boundingBox = BoundingBox(
                    Point(bounds.southwest.latitude, bounds.southwest.longitude),
                    Point(bounds.northeast.latitude, bounds.northeast.longitude)
                )
                var cameraPosition = mapView?.mapWindow?.map?.cameraPosition(Geometry.fromBoundingBox(boundingBox))
                cameraPosition = cameraPosition?.run {
                    CameraPosition(target, zoom - 0.68F, 0F, 0F)
                }
                mapView?.mapWindow?.map?.move(
                    cameraPosition!!, Animation(Animation.Type.SMOOTH, 0.25F), null
                )
            }
        } else if (tempList.size == 1 && driverPosition != null) {
            mapView?.run {
                mapWindow?.run {
                    map?.move(
                        CameraPosition(driverPosition, 11F, 0F, 0F),
                        Animation(Animation.Type.SMOOTH, 0.25F),
                        null
                    )
                }
            }
        }
    }

    /**
     * points must not be empty: LatLngBounds.Builder.build throws IllegalStateException when
     * nothing has been included.
     */
    private fun computeBounds(points: List<LatLng>): LatLngBounds {
        logger.d("MapRouting::computeBounds")
        val builder = LatLngBounds.builder()
        points.forEach {
            builder.include(it)
        }
        return builder.build()
    }

    private fun placeMarkStart(context: Context): ImageProvider =
        ImageProvider.fromBitmap(getBitmapFromVectorDrawable(context, R.drawable.ic_placemark))

    private fun placeMarkFinish(context: Context): ImageProvider =
        ImageProvider.fromBitmap(getBitmapFromVectorDrawable(context, R.drawable.ic_placemark_finish))

    private fun onRoutePointsUpdated() {
        logger.d("MapRouting::onRoutePointsUpdated")
        // A route needs at least two points. The empty check also makes the reset in clearRoute
        // return here without drawing.
        if (routePoints.isEmpty() || routePoints.size < 2) {
            return
        }

        // Without a context the marker icons cannot be built, so nothing is drawn or requested.
        val context = mapView?.context ?: run {
            logger.e("onRoutePointsUpdated: failed to get mapContext")
            return
        }

        // Clearing first means each new point list replaces the old markers instead of adding to
        // them.
        placemarkCollection?.clear()
        // With a driver (isRouteShort false), index 0 is the driver position and gets no marker;
        // without one, every point gets a marker.
        routePoints.forEachIndexed { index, point ->
            if ((index > 0 && !isRouteShort) || isRouteShort) {
                // The last point gets the finish icon and no label; every other marked point gets
                // the start icon and its hint text.
                val isFinishPoint = index == routePoints.size - 1
                placemarkCollection?.addPlacemark(
                    point,
                    if (isFinishPoint) placeMarkFinish(context) else placeMarkStart(context),
                    IconStyle().apply {
                        // zIndex 20 keeps markers above both route lines, which use 10 and 5.
                        zIndex = 20F
                        scale = 0.95F
                    }
                )
                    ?.let {
                        if (!isFinishPoint) {
                            it.setText(hints[index])
                            it.textStyle = TextStyle().apply {
                                offset = 8F
                                size = 6F
                                isOffsetFromIcon = true
                            }
                        }
                    }
            }
        }
        // requestPoints : точки запроса, по которым необходимо построить маршрут

        val drivingOptions = DrivingOptions().apply { isAvoidTolls = !isTripOnTools }
        // Both requests share these options, so the toll setting and the taxi vehicle type apply
        // to the approach and the main route alike.
        val vehicleOptions = VehicleOptions().apply { vehicleType = VehicleType.TAXI }
        // The approach route runs from routePoints[0] (driver) to routePoints[1] (pickup) on its
        // own router, so it can finish independently of the main request.
        if (!isRouteShort) {
            val requestPointsTo: MutableList<RequestPoint> = mutableListOf()
            requestPointsTo.add(
                RequestPoint(
                    routePoints[0],
                    RequestPointType.WAYPOINT,
                    null,
                    null,
                    null
                )
            )
            requestPointsTo.add(
                RequestPoint(
                    routePoints[1],
                    RequestPointType.WAYPOINT,
                    null,
                    null,
                    null
                )
            )
            drivingToSession = drivingToRouter?.requestRoutes(
                requestPointsTo.toList(),
                drivingOptions,
                vehicleOptions,
                object : DrivingSession.DrivingRouteListener {
                    override fun onDrivingRoutes(drivingRoutes: MutableList<DrivingRoute>) {
                        routesTo = drivingRoutes
                    }

                    override fun onDrivingRoutesError(error: Error) {
                        // Errors are only logged; routesTo keeps its previous value and nothing is
                        // drawn.
                        if (error.isValid) Timber.e(error.toString())
                    }
                })
        }

        // The main route starts at the pickup: index 0 when there is no driver, index 1 when there
        // is one.
        val requestPoints: MutableList<RequestPoint> = mutableListOf()
        if (isRouteShort) {
            requestPoints.add(
                RequestPoint(
                    routePoints.first(),
                    RequestPointType.WAYPOINT,
                    null,
                    null,
                    null
                )
            )
        } else {
            requestPoints.add(
                RequestPoint(
                    routePoints[1],
                    RequestPointType.WAYPOINT,
                    null,
                    null,
                    null
                )
            )
        }
        // Stops between the start and the last point are via points, so the router passes through
        // them as part of one route. For example, with driver, pickup and two destinations (size
        // 4), subList(2, 3) gives the first destination as the only via point; with no driver and
        // one destination (size 2), subList(1, 1) is empty.
        requestPoints.addAll(
            routePoints.subList(
                (if (isRouteShort) 1 else 2).coerceAtMost(routePoints.size - 1),
                routePoints.size - 1
            ).map {
                RequestPoint(
                    it,
                    RequestPointType.VIAPOINT,
                    null,
                    null,
                    null
                )
            }
        )
        requestPoints.add(
            RequestPoint(
                routePoints.last(),
                RequestPointType.WAYPOINT,
                null,
                null,
                null
            )
        )
        // The session is kept so clearRoute can cancel it before its callback arrives.
        drivingSession = drivingRouter?.requestRoutes(
            requestPoints.toList(),
            drivingOptions,
            vehicleOptions,
            object : DrivingSession.DrivingRouteListener {
                override fun onDrivingRoutes(drivingRoutes: MutableList<DrivingRoute>) {
                    routes = drivingRoutes
                }

                override fun onDrivingRoutesError(error: Error) {
                    if (error.isValid) Timber.e(error.toString())
                }
            })
    }

    private fun onRoutesToUpdated() {
        logger.d("MapRouting::onRoutesToUpdated")
        // Only the first returned route is drawn. Each non-empty assignment adds another polyline,
        // because the collection is not cleared here.
        if (routesTo.isNotEmpty()) {
            val route = routesTo.first()
            routesCollection?.addPolyline(route.geometry)?.let {
                // zIndex 10 puts the dashed approach line above the solid trip line at 5.
                it.zIndex = 10F
                it.style = LineStyle().apply {
                    strokeWidth = 3F
                    dashLength = 10F
                    dashOffset = 0F
                    gapLength = 5F
                }
                it.setStrokeColor(-159164)
            }
        }
    }

    /**
     * Draws the first main route as a solid line whose colour follows night mode like
     * drawPolyLine. An empty list, as set by clearRoute, draws nothing.
     */
    private fun onRoutesUpdated() {
        logger.d("MapRouting::onRoutesUpdated")
        if (routes.isNotEmpty()) {
            val route = routes.first()
            routesCollection?.addPolyline(route.geometry)?.let {
                it.zIndex = 5F
                it.strokeColor = if (map?.isNightModeEnabled == true) Color.WHITE else Color.BLACK
                it.style = LineStyle().apply {
                    strokeWidth = 5F
                }
            }
        }
    }

}

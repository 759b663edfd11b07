/*
 * Builds a Yandex MapKit MapView for the driver screen, draws order routes on it and keeps the
 * view in step with the host lifecycle. Subclasses call routingListener from a coroutine. It
 * switches to the main thread, makes sure the object collections and both driving routers exist,
 * and turns the driver position, pickup and destinations into routePoints. Assigning routePoints,
 * routes or routesTo runs a setter hook, so route requests are sent and their results drawn as a
 * side effect of that assignment. Placemarks and route lines live in two collections, which are
 * recreated when they are missing or no longer valid, for instance after ON_DESTROY clears every
 * map object.
 */
package acar.app.driver.controllers

import acar.app.driver.R
import acar.app.driver.extentions.getBitmapFromVectorDrawable
import acar.app.driver.extentions.nightMode
import acar.app.driver.extentions.toPoint
import acar.app.driver.live.LocationLiveData
import acar.app.driver.model.CurrentOrder
import acar.app.driver.utils.Const
import acar.app.driver.utils.PrefHelper
import acar.app.network.models.newModel.orderLong.AddressFrom
import acar.app.network.models.newModel.orderLong.AddressTo

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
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
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.LineStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapType
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.map.TextStyle
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.Error
import com.yandex.runtime.image.ImageProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The constructor builds the whole view in init, so subclasses get a ready mapView.
 * isVisibleCurrentLocation chooses between an interactive map with the user location layer and a
 * plain map that is only centred.
 */
abstract class AbstractMapController(
    protected val context: Context,
    protected val scope: CoroutineScope,
    private val lifecycle: Lifecycle,
    private val isVisibleCurrentLocation: Boolean,
) {
    /**
     * Called from init with the newly built view, before the mapView property is assigned and
     * before the collections and routers exist. Implementations must work on the parameter and not
     * on mapView, map or the route fields.
     */
    abstract fun setupMap(mapView: MapView)

    companion object {
        const val ROUTE_DARK_STROKE_COLOR = Color.WHITE
        const val ROUTE_LIGHT_STROKE_COLOR = Color.BLACK
        // Packed ARGB value for the dashed approach line. The other two colours are chosen for the
        // main route according to the map's night mode.
        const val ROUTE_TO_STROKE_COLOR = -159164
    }

    /**
     * Assigned once, on the last line of init; every map access in this class goes through it via
     * the map getter.
     */
    val mapView: MapView

    private var userLocationView: UserLocationView? = null
    protected var driverPositionMapObject: PlacemarkMapObject? = null
    private var locationIsReset = false
    /**
     * Created in init from the view's map window. It is made visible and given a listener only
     * when isVisibleCurrentLocation is true.
     */
    protected val userLocationLayer: UserLocationLayer
    /**
     * Holds the order placemarks, and onRoutePointsUpdated clears it on each redraw. Access it
     * through checkPlacemarkCollection, which replaces it when it is null or invalid.
     */
    protected var placemarkCollection: MapObjectCollection? = null
    /**
     * Holds the route polylines; access it through checkRoutesCollection.
     */
    protected var routesCollection: MapObjectCollection? = null
    protected var drivingRouter: DrivingRouter? = null
    /**
     * The sessions are kept in fields so the in-flight requests stay referenced after
     * onRoutePointsUpdated returns. drivingRouter serves the main trip and drivingToRouter the
     * approach from the driver to the pickup.
     */
    protected var drivingSession: DrivingSession? = null
    protected var drivingToRouter: DrivingRouter? = null
    protected var drivingToSession: DrivingSession? = null
    /**
     * Inverted into DrivingOptions.avoidTolls for both route requests; routingListener sets it
     * before routing.
     */
    protected var isTripOnTools = false
    /**
     * True when routing got no driver position. routePoints then starts at the pickup, every point
     * gets a placemark and no approach route is requested.
     */
    protected var isRouteShort = false
    /**
     * Index-aligned with routePoints: hints[i] is the label drawn next to placemark i.
     */
    protected var hints: List<String> = listOf()
    protected val logger = Timber.tag(this::class.java.simpleName)

    protected val isSystemDarkMode: Boolean
        get() = checkDarkMode(context)
    protected val map: Map
        get() = mapView.mapWindow.map
    /**
     * Assigning this runs onRoutePointsUpdated synchronously, and that method reads hints and
     * isRouteShort, so both must be set first.
     */
    protected var routePoints: List<Point> = listOf()
        set(value) {
            field = value
            onRoutePointsUpdated()
        }

    /**
     * Registered on userLocationLayer only in interactive mode. When the layer's view appears, it
     * is stored and restyled at once with bearing 0.
     */
    private val userLocationListener = object : UserLocationObjectListener {
        override fun onObjectAdded(view: UserLocationView) {
            userLocationView = view
            onUserLocationViewUpdate()
        }

        override fun onObjectRemoved(view: UserLocationView) {}
        override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) {}
    }

    /**
     * Set from the approach route callback; the setter draws the first alternative as a dashed
     * line.
     */
    protected var routesTo: List<DrivingRoute> = listOf()
        set(value) {
            field = value
            onRoutesToUpdated()
        }

    /**
     * Set from the main route callback; the setter draws the first alternative as a solid line.
     */
    protected var routes: List<DrivingRoute> = listOf()
        set(value) {
            field = value
            onRoutesUpdated()
        }

    /**
     * Masks uiMode down to its night bits, so both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
     * count as light.
     */
    protected fun checkDarkMode(context: Context): Boolean {
        val nightModeFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Runs on the main thread and creates only the collections and routers that are null. Unlike
     * checkPlacemarkCollection, it keeps a collection that is no longer valid.
     */
    protected suspend fun rebind() = withContext(Dispatchers.Main) {
        logger.d("MapRouting::rebind")
        if (placemarkCollection == null) {
            placemarkCollection = map.mapObjects.addCollection()
        }
        if (routesCollection == null) {
            routesCollection = map.mapObjects.addCollection()
        }

        val directions = DirectionsFactory.getInstance()
        if (drivingRouter == null) {
            drivingRouter = directions.createDrivingRouter(DrivingRouterType.COMBINED)
        }

        if (drivingToRouter == null) {
            drivingToRouter = directions.createDrivingRouter(DrivingRouterType.COMBINED)
        }
        Unit
    }

    /**
     * isRouteShort is updated on every call, but once routePoints holds points the method returns
     * before rebuilding them. Take a driver position, pickup A and destinations B, null and C. The
     * points become driver, A, B, C, and the fallback hints become 5, 10, 15 (index 0 + 3) and 25
     * (index 2 + 3). A null destination is skipped but still advances the index.
     */
    protected fun routing(driverPosition: Point?, addressFrom: AddressFrom, addressTo: List<AddressTo?>) {
        logger.d("MapRouting::routing")

        isRouteShort = driverPosition == null

        if (routePoints.isNotEmpty()) return
        val hintAK = arrayListOf<String>()
        val points = arrayListOf<Point>().apply {
            if (driverPosition != null) {
                add(driverPosition)
                hintAK.addHint("")
            }
            add(addressFrom.toPoint())
            hintAK.addHint(addressFrom.arrivedAt, 2)
            addressTo.forEachIndexed { index, address ->
                address?.let {
                    add(it.toPoint())
                    hintAK.addHint(it.arrivedAt, index + 3)
                }
            }
        }

        // hints goes first because the routePoints setter reads hints[i] for each placemark
        // straight away.
        hints = hintAK.toList()
        routePoints = points.toList()
    }

    /**
     * Uses the arrival time text when it is present. Otherwise it writes i times five, a newline
     * and a unit suffix; for example, i = 3 gives 15.
     */
    private fun ArrayList<String>.addHint(time: String?, i: Int = 1) {
        logger.d("MapRouting::addHint")
        if (!time.isNullOrBlank()) {
            add(time)
        } else {
            add("${i * 5}\nмин")
        }
    }

    /**
     * Redraws the placemarks and sends one or two route requests built from routePoints; with
     * fewer than two points nothing is cleared or requested. Results arrive through the listeners
     * and land in routesTo and routes, whose setters draw the lines.
     */
    protected fun onRoutePointsUpdated() {
        logger.d("MapRouting::onRoutePointsUpdated")
        if (routePoints.isEmpty() || routePoints.size < 2) return
        checkPlacemarkCollection().clear()

        routePoints.forEachIndexed { i, it ->
            if ((i > 0 && !isRouteShort) || isRouteShort) {
                // The last point gets the finish icon and no label; every other drawn point gets
                // the start icon plus hints[i].
                val isFinish = i == routePoints.size - 1
                val markIcon = if (isFinish) {
                    placeMarkFinish()
                } else placeMarkStart()
                checkPlacemarkCollection().addPlacemark().apply {
                    geometry = it
                    setIcon(markIcon)
                    setIconStyle(
                        IconStyle().apply {
                            // zIndex 20 keeps placemarks above both route lines, which use 10 and
                            // 5.
                            zIndex = 20F
                            scale = 0.95f
                        }
                    )
                    if (!isFinish) {
                        setText(hints[i])
                        setTextStyle(TextStyle().apply {
                            offset = 8F
                            size = 6F
                            offsetFromIcon = true
                        })
                    }
                }
            }
        }

        val drivingOptions = DrivingOptions().apply {
            avoidTolls = !isTripOnTools
        }

        val vehicleOptions = VehicleOptions()
        vehicleOptions.vehicleType = VehicleType.TAXI

        // Approach route: from the driver at routePoints[0] to the pickup at routePoints[1], with
        // both ends as waypoints.
        if (!isRouteShort) {
            val requestPointsTo = mutableListOf<RequestPoint>().apply {
                add(
                    RequestPoint(
                        routePoints[0],
                        RequestPointType.WAYPOINT,
                        null,
                        null,
                        null
                    )
                )
                add(
                    RequestPoint(
                        routePoints[1],
                        RequestPointType.WAYPOINT,
                        null,
                        null,
                        null
                    )
                )
            }
            drivingToSession = drivingToRouter?.requestRoutes(
                requestPointsTo,
                drivingOptions,
                vehicleOptions,
                object : DrivingSession.DrivingRouteListener {
                    override fun onDrivingRoutes(drivingRoutes: List<DrivingRoute>) {
                        routesTo = drivingRoutes
                    }

                    override fun onDrivingRoutesError(error: Error) {
                        if (error.isValid) {
                            Timber.e(error.toString())
                        }
                    }
                }
            )
        }

        // The main route starts at the pickup, which is index 1 in the full route and index 0 in
        // the short one. It passes every intermediate point as a via point and ends at the last
        // point. With five full points it is 1 as waypoint, 2 and 3 as via points and 4 as
        // waypoint; with two short points the via list subList(1, 1) is empty.
        val requestPoints = mutableListOf<RequestPoint>()

        if (isRouteShort) {
            requestPoints.add(RequestPoint(routePoints.first(), RequestPointType.WAYPOINT, null, null, null))
        } else {
            requestPoints.add(RequestPoint(routePoints[1], RequestPointType.WAYPOINT, null, null, null))
        }


        requestPoints.addAll(
            routePoints.subList((if (isRouteShort) 1 else 2).coerceAtMost(routePoints.size - 1), routePoints.size - 1)
                .map {
                    RequestPoint(
                        it,
                        RequestPointType.VIAPOINT,
                        null,
                        null,
                        null
                    )
                }
        )
        requestPoints.add(RequestPoint(routePoints.last(), RequestPointType.WAYPOINT, null, null, null))

        drivingSession = drivingRouter?.requestRoutes(
            requestPoints,
            drivingOptions,
            vehicleOptions,
            object : DrivingSession.DrivingRouteListener {
                override fun onDrivingRoutes(drivingRoutes: List<DrivingRoute>) {
                    routes = drivingRoutes
                }

                override fun onDrivingRoutesError(error: Error) {
                    if (error.isValid) {
                        Timber.e(error.toString())
                    }
                }
            }
        )
    }

    /**
     * Returns the placemark collection. It creates one when the field is null, and again when the
     * stored one is no longer valid, such as after mapObjects.clear() on ON_DESTROY. The new
     * collection replaces the field, so later calls reuse it.
     */
    protected fun checkPlacemarkCollection(): MapObjectCollection {
        var obj = placemarkCollection
        if (obj == null) {
            obj = map.mapObjects.addCollection()
            placemarkCollection = obj
        }
        if (!obj.isValid) {
            obj = map.mapObjects.addCollection()
            placemarkCollection = obj
        }
        return obj
    }

    /**
     * Works like checkPlacemarkCollection, for the route polyline collection.
     */
    protected fun checkRoutesCollection(): MapObjectCollection {
        var obj = routesCollection
        if (obj == null) {
            obj = map.mapObjects.addCollection()
            routesCollection = obj
        }
        if (!obj.isValid) {
            obj = map.mapObjects.addCollection()
            routesCollection = obj
        }
        return obj
    }

    /**
     * Builds the view, sets its camera and wires the location layer, then calls setupMap, creates
     * the collections and routers and finally assigns mapView. Code here must use the local view,
     * because mapView and map are not set until the last line.
     */
    init {
        val view = MapView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val logo = mapWindow.map.logo
            val alignment =
                Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM)
            logo.setAlignment(alignment)
            // The project extension nightMode is applied once here with the system dark mode flag;
            // this class does not re-read the theme later.
            nightMode(isSystemDarkMode)
        }

        userLocationLayer =
            MapKitFactory.getInstance().createUserLocationLayer(view.mapWindow)

        view.apply {
            if (isVisibleCurrentLocation) {
                // Only user gestures store the zoom in PrefHelper, so programmatic moves such as
                // the camera fitting in prepareMap do not overwrite it.
                mapWindow.map.addCameraListener { _, cameraPosition, updateReason, _ ->
                    if (updateReason == CameraUpdateReason.GESTURES) {
                        PrefHelper.Location.zoom = cameraPosition.zoom
                    }
                }

                mapWindow.map.run {
                    isRotateGesturesEnabled = true
                    isZoomGesturesEnabled = true
                    isTiltGesturesEnabled = true
                    set2DMode(false)
                    poiLimit = 0
                    mapType = MapType.VECTOR_MAP
                }

                // Falls back to the default city coordinates until a location is known
                mapWindow.map.move(
                    CameraPosition(
                        LocationLiveData.locationFlow.value?.toPoint()
                            ?: Point(Const.Location.LATITUDE, Const.Location.LONGITUDE),
                        18f,
                        0f,
                        0f
                    )
                )

                // Shows the driver's own position with heading. The listener restyles its view
                // once the layer adds it.
                userLocationLayer.apply {
                    isVisible = true
                    isAutoZoomEnabled = false
                    isHeadingEnabled = true
                    setObjectListener(userLocationListener)
                }
            } else {
                // Non-interactive mode only centres the camera at zoom 18 on the last known
                // location or the constant point; no user location layer is shown.
                mapWindow.map.move(
                    CameraPosition(
                        LocationLiveData.locationFlow.value?.toPoint()
                            ?: Const.Location.toPoint(),
                        18f,
                        0f,
                        0f
                    )
                )
            }

            setupMap(this)

            // First creation of the collections and routers; rebind and the check methods recreate
            // them later when needed.
            mapWindow.map.run {
                placemarkCollection = mapObjects.addCollection()
                routesCollection = mapObjects.addCollection()
                DirectionsFactory.getInstance().let {
                    drivingRouter = it.createDrivingRouter(DrivingRouterType.COMBINED)
                    drivingToRouter = it.createDrivingRouter(DrivingRouterType.COMBINED)
                }
            }
        }
        mapView = view
    }

    /**
     * Rasterises the vector drawable on every call, so each placemark gets a fresh bitmap.
     */
    private fun placeMarkStart(): ImageProvider =
        ImageProvider.fromBitmap(getBitmapFromVectorDrawable(context, R.drawable.ic_placemark))

    private fun placeMarkFinish(): ImageProvider =
        ImageProvider.fromBitmap(getBitmapFromVectorDrawable(context, R.drawable.ic_placemark_finish))

    /**
     * Draws only the first approach alternative, as a dashed line of width 3 with dashes of 10 and
     * gaps of 5, at zIndex 10. An empty result list draws nothing.
     */
    private fun onRoutesToUpdated() {
        logger.d("MapRouting::onRoutesToUpdated")
        routesTo.firstOrNull()?.let { route ->
            checkRoutesCollection().addPolyline(route.geometry).apply {
                zIndex = 10F
                style = LineStyle().apply {
                    strokeWidth = 3f
                    dashLength = 10f
                    dashOffset = 0f
                    gapLength = 5f
                }
                setStrokeColor(ROUTE_TO_STROKE_COLOR)
            }
        }
    }

    /**
     * Draws the first main alternative as a solid line of width 5 at zIndex 5, under the approach
     * line. It is white on a night map and black otherwise.
     */
    private fun onRoutesUpdated() {
        logger.d("MapRouting::onRoutesUpdated")
        routes.firstOrNull()?.let { route ->
            val strokeColor = if (map.isNightModeEnabled) ROUTE_DARK_STROKE_COLOR else ROUTE_LIGHT_STROKE_COLOR
            checkRoutesCollection().addPolyline(route.geometry).apply {
                zIndex = 5.0F
                setStrokeColor(strokeColor)
                style = LineStyle().apply {
                    strokeWidth = 5f
                }
            }
        }
    }

    /**
     * Entry point for subclasses. On the main thread it stores the toll flag, ensures collections
     * and routers exist, builds the route and, when isPrepeareMap is true, fits the camera to the
     * trip. totalKm is used only for the camera branch choice in prepareMap.
     */
    protected suspend fun routingListener(
        tripOnTools: Boolean,
        driverPosition: Point?,
        addressFrom: AddressFrom,
        addressTo: List<AddressTo?>,
        totalKm: Float,
        isPrepeareMap: Boolean
    ) = withContext(Dispatchers.Main) {
        logger.d("MapRouting::routingListener")
        // Set before routing because onRoutePointsUpdated reads it when building DrivingOptions.
        this@AbstractMapController.isTripOnTools = tripOnTools
        rebind()
        routing(driverPosition, addressFrom, addressTo)

        if (isPrepeareMap) {
            prepareMap(
                driverPosition = driverPosition,
                totalDistanceInKm = totalKm,
                addressFrom = addressFrom,
                addressTo = addressTo
            )
        }
    }

    /**
     * Fits the camera to the pickup, every non-null destination and the driver position. With two
     * or more points it frames their bounding box.
     */
    private fun prepareMap(
        driverPosition: Point?,
        totalDistanceInKm: Float,
        addressFrom: AddressFrom,
        addressTo: List<AddressTo?>
    ) {
        logger.d("MapRouting::prepareMap")

        val keypoints = mutableListOf<LatLng>()
        addressFrom.run {
            keypoints.add(LatLng(latitude, longitude))
        }
        addressTo.forEach {
            it?.run {
                keypoints.add(LatLng(latitude, longitude))
            }
        }
        driverPosition?.let {
            keypoints.add(LatLng(it.latitude, it.longitude))
        }

        // The 30 km threshold picks a branch, and both branches compute the same camera. They take
        // the position that fits the box, zoom out by 0.68 to leave margin around the outer
        // points, then move smoothly over 0.25 s.
        if (keypoints.size >= 2) {
            if (totalDistanceInKm > 30) {
                val bounds = computeBounds(keypoints)
                map.run {
                    val boundingBox = BoundingBox(
                        Point(bounds.southwest.latitude, bounds.southwest.longitude),
                        Point(bounds.northeast.latitude, bounds.northeast.longitude)
                    )
                    val cameraPosition = cameraPosition(Geometry.fromBoundingBox(boundingBox))

                    val finalAnimation =
                        CameraPosition(cameraPosition.target, cameraPosition.zoom - 0.68F, 0f, 0f)

                    move(
                        finalAnimation,
                        Animation(Animation.Type.SMOOTH, 0.25F),
                        null
                    )
                }
            } else {
                val bounds = computeBounds(keypoints)
                map.run {
                    val boundingBox = BoundingBox(
                        Point(bounds.southwest.latitude, bounds.southwest.longitude),
                        Point(bounds.northeast.latitude, bounds.northeast.longitude)
                    )

                    val cameraPosition = cameraPosition(Geometry.fromBoundingBox(boundingBox))

                    val finalAnimation =
                        CameraPosition(cameraPosition.target, cameraPosition.zoom - 0.68F, 0f, 0f)

                    move(
                        finalAnimation,
                        Animation(Animation.Type.SMOOTH, 0.25F),
                        null
                    )
                }
            }
        } else if (keypoints.size == 1 && driverPosition != null) {
            map.move(
                CameraPosition(driverPosition, 11f, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 0.25f),
                null
            )
        }
    }

    /**
     * Builds a Google Maps LatLngBounds from the points. build() needs at least one included
     * point; prepareMap passes two or more, and drawPolyLine fails on an empty list at
     * list.first() before reaching this call.
     */
    private fun computeBounds(points: List<LatLng>): LatLngBounds {
        logger.d("MapRouting::computeBounds")
        val builder = LatLngBounds.builder()
        points.forEach {
            builder.include(it)
        }
        return builder.build()
    }

    /**
     * Draws a ready-made polyline with start and finish markers and fits the camera to it. The
     * objects go straight into map.mapObjects, not into the managed collections, so clearing the
     * placemark collection leaves them in place; only the ON_DESTROY clear removes them.
     */
    protected suspend fun drawPolyLine(list: List<Point>, totalDistanceInKm: Float) = withContext(Dispatchers.Main) {
        logger.d("MapRouting::drawPolyLine")

        map.mapObjects.addPlacemark().apply {
            geometry = list.first()
            setIcon(
                placeMarkStart()
            )
        }

        map.mapObjects.addPlacemark().apply {
            geometry = list.last()
            setIcon(
                placeMarkFinish()
            )
        }

        map.mapObjects.addPolyline(Polyline(list)).apply {
            zIndex = 5.0F
            val strokeColor = if (map.isNightModeEnabled) ROUTE_DARK_STROKE_COLOR else ROUTE_LIGHT_STROKE_COLOR
            setStrokeColor(strokeColor)
            style = LineStyle().apply {
                strokeWidth = 5f
            }
        }

        // The camera fitting below mirrors prepareMap and uses every polyline vertex as a key
        // point.
        val keypoints = arrayListOf<LatLng>()
        list.forEach {
            keypoints.add(LatLng(it.latitude, it.longitude))
        }

        if (totalDistanceInKm > 30) {
            val bounds = computeBounds(keypoints)
            map.run {
                val boundingBox = BoundingBox(
                    Point(bounds.southwest.latitude, bounds.southwest.longitude),
                    Point(bounds.northeast.latitude, bounds.northeast.longitude)
                )

                val cameraPosition = cameraPosition(Geometry.fromBoundingBox(boundingBox))

                val finalAnimation =
                    CameraPosition(cameraPosition.target, cameraPosition.zoom - 0.68F, 0f, 0f)

                move(
                    finalAnimation,
                    Animation(Animation.Type.SMOOTH, 0.25f),
                    null
                )
            }
        } else {
            val bounds = computeBounds(keypoints)
            map.run {
                val boundingBox = BoundingBox(
                    Point(bounds.southwest.latitude, bounds.southwest.longitude),
                    Point(bounds.northeast.latitude, bounds.northeast.longitude)
                )

                val cameraPosition = cameraPosition(Geometry.fromBoundingBox(boundingBox))

                val finalAnimation =
                    CameraPosition(cameraPosition.target, cameraPosition.zoom - 0.68F, 0f, 0f)

                move(
                    finalAnimation,
                    Animation(Animation.Type.SMOOTH, 0.25F),
                    null
                )
            }
        }
    }

    /**
     * Restyles the stored user location view. It hides the accuracy circle's fill, picks the
     * online or offline icon from CurrentOrder.isGettingOrders, and sets that icon on the arrow
     * and on both layers of the composite pin. Does nothing until onObjectAdded has stored a view.
     */
    protected fun onUserLocationViewUpdate(bearing: Float = 0f) {
        userLocationView?.run {
            accuracyCircle.fillColor = Color.TRANSPARENT

            var onLine: Bitmap? = getBitmapFromVectorDrawable(context, R.drawable.ic_on_line)
            var offLine: Bitmap? = getBitmapFromVectorDrawable(context, R.drawable.ic_off_line)

            // A non-zero bearing rotates both bitmaps by that many degrees through
            // Matrix.postRotate; for example, 90 turns the icon a quarter turn clockwise.
            if (bearing != 0f) {
                val matrix = Matrix()
                matrix.postRotate(bearing)
                onLine?.let {
                    onLine = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                }
                offLine?.let {
                    offLine = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                }
            }

            val imageProvider =
                if (CurrentOrder.isGettingOrders.value) ImageProvider.fromBitmap(onLine)
                else ImageProvider.fromBitmap(offLine)

            arrow.setIcon(imageProvider)

            // Both layers use the same image centred on the location, and the layer named pin
            // draws above icon because of its higher zIndex.
            val pinPlacemark = pin.useCompositeIcon()

            pinPlacemark.setIcon(
                "icon",
                imageProvider,
                IconStyle()
                    .setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(0f)
                    .setScale(1f)
            )
            pinPlacemark.setIcon(
                "pin",
                imageProvider,
                IconStyle()
                    .setAnchor(PointF(0.5f, 0.5f))
                    .setRotationType(RotationType.ROTATE)
                    .setZIndex(1f)
                    .setScale(1f)
            )
        }
    }

    /**
     * Must be called for ON_START and ON_STOP to reach mapView; unregisterLifecycle detaches the
     * same observer.
     */
    fun registerLifecycle() {
        lifecycle.addObserver(lifecycleObserver)
    }

    fun unregisterLifecycle() {
        lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * ON_DESTROY clears every map object. That invalidates both collections, so the check methods
     * build new ones if drawing continues.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.mapWindow.map.mapObjects.clear()
            else -> Unit
        }
    }
}

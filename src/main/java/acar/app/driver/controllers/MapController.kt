/*
 * Keeps the driver's map in step with the current order and the device position. Three coroutines
 * are launched in init on the given scope. One redraws or clears the route whenever the order
 * changes. One turns the user-location view to the device bearing every second. One handles
 * recenter requests by either dropping the anchor or moving the camera and then setting it. They
 * share two state flows, isAnchorEnabled and isMapCenter, with the public methods. The view model
 * reaches back through AnchorHandler.
 */
package acar.app.driver.controllers

import acar.app.driver.extentions.toPoint
import acar.app.driver.live.LocationLiveData
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.Statistic
import acar.app.driver.views.map.MapViewModel

import android.content.Context
import android.graphics.PointF

import androidx.lifecycle.Lifecycle

import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class MapController(
    context: Context,
    scope: CoroutineScope,
    lifecycle: Lifecycle,
    viewModel: MapViewModel,
) : AbstractMapController(context, scope, lifecycle, true), AnchorHandler {
    private val _isAnchorEnabled = MutableStateFlow(false)
    val isAnchorEnabled = _isAnchorEnabled.asStateFlow()
    /**
     * A one-shot request flag: onClickCurrentPoint sets it to true, and the combine consumer sets
     * it back to false once the request is handled.
     */
    private val _isMapCenter = MutableStateFlow(false)
    val isMapCenter = _isMapCenter.asStateFlow()

    init {
        // Lets the view model call setAnchorFromModel and resetAnchorFromModel on this controller.
        viewModel.setAnchorCallback(this@MapController)

        scope.launch {
            viewModel.orderLong.collect { orderLong ->

                val order = orderLong
                // return@collect only ends handling of this emission; collection keeps running for
                // later order values.
                if (order == null) {
                    clearRoute()
                    return@collect
                }

                if (order.isCompleted()) {
                    clearRoute()

                    return@collect
                }

                orderLong.addressFrom?.let { addressFrom ->

                    val driverPosition =
                        LocationLiveData.locationFlow.value?.toPoint()

                    // The driver position is passed as the route start only when
                    // Statistic.secondOrderId holds 0L; any other value passes null. A null
                    // dispatch value counts as false.
                    routingListener(
                        order.tripOnTolls,
                        if (Statistic.secondOrderId.longValue == 0L) driverPosition else null,
                        addressFrom,
                        orderLong.addressTo,
                        orderLong.totalDistanceInKm,
                        viewModel.isDispatchOrder.value == true
                    )
                }
            }
        }

        // Once a second, turn the user location view to follow the device bearing
        scope.launch {
            while (isActive) {
                delay(1.seconds)
                val position = LocationLiveData.locationFlow.value

                // Rotation only runs while the anchor is off.
                if (!isAnchorEnabled.value) {
                    val azimuth = mapView.mapWindow.map.cameraPosition.azimuth

                    position?.let {
                        // For example, a camera azimuth of 30 and a bearing of 90 give 60. Equal
                        // values give 0 and skip the update.
                        val azimuthDiff = -(azimuth - it.bearing)
                        if (azimuthDiff != 0f) {
                            onUserLocationViewUpdate(azimuthDiff)
                        }
                    }
                }
            }
        }
        scope.launch {
            isMapCenter.combine(isAnchorEnabled) { mapCenter, isAnchor ->
                if (mapCenter) {
                    // A center tap while anchored turns the anchor off. Otherwise the camera moves
                    // to the user-location target at zoom 18, with heading set to the bearing (0
                    // if unknown) and tilt 0, over 0.25 s. The anchor is set only after the move
                    // finishes.
                    if (isAnchor) {
                        resetAnchor()
                    } else {
                        val cameraPosition =
                            userLocationLayer.cameraPosition()?.target

                        cameraPosition?.let {
                            mapView.mapWindow.map.move(
                                CameraPosition(
                                    it, 18f,
                                    LocationLiveData.locationFlow.value?.bearing ?: 0f, 0f
                                ),
                                Animation(Animation.Type.SMOOTH, 0.25f),
                                { setAnchor() }
                            )
                        }
                    }
                    // StateFlow drops equal values, so without this reset a second tap emitting
                    // true would not trigger again. The reset also runs when no camera target was
                    // available.
                    _isMapCenter.tryEmit(false)
                }
            }.collect()
        }
    }

    override fun setupMap(mapView: MapView) {
        clearRoute()
    }

    /**
     * Cancels both routing sessions, empties the map collections and nulls everything, so the next
     * order builds its route from scratch.
     */
    fun clearRoute() {
        logger.d("MapRouting::clearRoute")
        driverPositionMapObject = null

        drivingToRouter = null
        drivingRouter = null
        drivingSession?.cancel()
        drivingSession = null
        drivingToSession?.cancel()
        drivingToSession = null

        placemarkCollection?.clear()
        placemarkCollection = null
        routesCollection?.clear()
        routesCollection = null

        hints = listOf()
        routePoints = listOf()

        routesTo = listOf()
        routes = listOf()
    }

    /**
     * Keeps the target and zoom, and animates the azimuth and tilt back to 0.
     */
    fun rotateToDefault() {

        val cameraPosition = mapView.mapWindow.map.cameraPosition

        mapView.mapWindow.map.move(
            CameraPosition(cameraPosition.target, cameraPosition.zoom, 0f, 0f),
            Animation(
                Animation.Type.SMOOTH,
                0.25f
            ),
            {})
    }

    fun setAnchor() {
        logger.d("MapViewModel::setAnchor")
        // Anchors at the horizontal centre, 65% down the view. A 1000×2000 view gives (500, 1300).
        // The same point is used for both arguments.
        userLocationLayer.setAnchor(
            PointF(
                (mapView.width * 0.5).toFloat(),
                (mapView.height * 0.65).toFloat()
            ),
            PointF(
                (mapView.width * 0.5).toFloat(),
                (mapView.height * 0.65).toFloat()
            )
        )
        _isAnchorEnabled.tryEmit(true)
        onUserLocationViewUpdate(0f)
    }

    private fun resetAnchor() {
        logger.d("MapViewModel::resetAnchor")
        userLocationLayer.resetAnchor()
        _isAnchorEnabled.tryEmit(false)
    }

    fun checkAnchor() {
        logger.d("MapViewModel::mapReady")
        // Reapplies the anchor when the flow says it is on but the layer has lost it. It is reset
        // when the flow says it is off, and left as is when both say it is on.
        if (isAnchorEnabled.value && !userLocationLayer.isAnchorEnabled) {
            setAnchor()
        } else if (!isAnchorEnabled.value) {
            resetAnchor()
        }
    }

    fun onClickCurrentPoint() {
        _isMapCenter.tryEmit(true)

    }

    fun onWorkStateSwitch(status: Boolean) {
        CurrentOrder.isGettingOrders.value = status
        onUserLocationViewUpdate()
    }

    override fun setAnchorFromModel() {
        setAnchor()
    }

    override fun resetAnchorFromModel() {
        resetAnchor()
    }
}

/*
 * Draws order information on a map for an order-details screen, driven by two flows from
 * OrderDetailsViewModel. For history orders it fetches the recorded track and draws it as a
 * polyline. For other orders it asks the inherited routingListener for a route from the driver's
 * last known location to the order's addressFrom, then to addressTo, and places a driver marker.
 * Each order state listens to only one of the two flows, so the two kinds of drawing are not mixed
 * for one order.
 */
package acar.app.driver.controllers

import acar.app.driver.R
import acar.app.driver.extentions.getBitmapFromVectorDrawable
import acar.app.driver.extentions.toPoint
import acar.app.driver.live.LocationLiveData
import acar.app.driver.model.CurrentOrder
import acar.app.driver.views.orderDeatailsScreen.OrderDetailsViewModel
import acar.app.network.models.newModel.OrderDetail
import acar.app.network.models.newModel.orderLong.OrderLong
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderInfoMapController(
    context: Context,
    scope: CoroutineScope,
    lifecycle: Lifecycle,
    private val viewModel: OrderDetailsViewModel
) : AbstractMapController(context, scope, lifecycle, false) {

    /**
     * Both collectors start at construction and run in the given scope; null emissions are skipped
     * so that nothing is drawn until data arrives.
     */
    init {
        scope.launch {
            viewModel.orderDetails.collect {
                if (it == null)
                    return@collect
                if (viewModel.isHistoryOrderState())
                    polyLineDetailLister(it)
            }
        }
        scope.launch {
            viewModel.orderLong.collect {
                if (it == null)
                    return@collect
                if (viewModel.isHistoryOrderState().not())
                    routingListener(it)
            }
        }
    }

    override fun setupMap(mapView: MapView) {
        return
    }

    private suspend fun routingListener(order: OrderLong) {
        // Reads the latest value of the shared location flow once, so the route starts where the
        // driver was at emission time and does not follow later movement.
        val driverPos = LocationLiveData.locationFlow.value?.toPoint()
        // Without addressFrom no route is requested, but the driver marker below is still added.
        order.addressFrom?.let { from ->
            val distance = order.totalDistanceInKm
            routingListener(
                tripOnTools = order.tripOnTolls,
                driverPosition = driverPos,
                addressFrom = from,
                addressTo = order.addressTo,
                totalKm = distance,
                isPrepeareMap = true
            )
        }
        addDriverPlaceMark(driverPos)
    }

    private suspend fun addDriverPlaceMark(driverPos: Point?) {
        // Map objects are created on the main dispatcher because this method is called from
        // coroutines on other dispatchers.
        withContext(Dispatchers.Main) {
            logger.d("MapRouting::addDriverPlaceMark")
            if (driverPos == null)
                return@withContext
            // The icon reflects whether the driver is currently taking orders at the moment the
            // marker is created.
            val icon = if (CurrentOrder.isGettingOrders.value)
                R.drawable.ic_on_line
            else
                R.drawable.ic_off_line
            val imageProvider = ImageProvider.fromBitmap(mapView.context.getBitmapFromVectorDrawable(icon))
            val placeMark = mapView.mapWindow.map.mapObjects.addPlacemark()
            placeMark.geometry = driverPos
            placeMark.setIcon(imageProvider)
            // Keeps the new placemark in the inherited field so other code of the controller can
            // reach it.
            driverPositionMapObject = placeMark
        }
    }

    internal fun polyLineDetailLister(orderDetail: OrderDetail) {
        scope.launch {
            // A null track ends the coroutine without drawing anything.
            val track = viewModel.orderInfoInteractor.getOrderTrack(orderDetail.id.toLong()) ?: return@launch
            // Each track entry is an array whose first two values become the two Point
            // coordinates, in that order.
            drawPolyLine(track.map { Point(it[0], it[1]) }, orderDetail.kmTotal)
        }
    }
}

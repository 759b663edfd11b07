/*
 * Loads one order for a details screen, exposes it as state flows, and sends accept, confirm and
 * cancel requests for it. bind must run first, because the order state it sets decides two things:
 * whether the history detail or the live order info is fetched, and how every isX check and
 * routingCollect branch answers. History results go into _orderDetails and all other results into
 * _orderLong. routingCollect watches both flows and either draws the stored track or routes from
 * the driver's location. Request methods call onSuccess with 200 only when the response is
 * non-null; otherwise they stay silent.
 */
package acar.app.driver.views.orderDeatailsScreen

import acar.app.driver.di.RetrofitModule
import acar.app.driver.extentions.toPoint
import acar.app.driver.interactor.DelayedOrderInteractor
import acar.app.driver.interactor.DriverInteractor
import acar.app.driver.interactor.FreeOrderInteractor
import acar.app.driver.interactor.HistoryOrderInteractor
import acar.app.driver.interactor.OrderInfoInteractor
import acar.app.driver.live.LocationLiveData
import acar.app.driver.model.OrderState
import acar.app.driver.model.toOrderState
import acar.app.driver.repository.DelayedOrderRepository
import acar.app.driver.repository.DriverRepository
import acar.app.driver.repository.FreeOrderRepository
import acar.app.driver.repository.HistoryOrderRepository
import acar.app.driver.repository.OrderInfoRepository
import acar.app.driver.utils.NetworkStatus
import acar.app.driver.views.map.MapRouting
import acar.app.driver.helper.CountDownTimer
import acar.app.driver.helper.Timer
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.OrderTimeModel
import acar.app.network.interfaces.DelayedOrderInterface
import acar.app.network.interfaces.DriverInterface
import acar.app.network.interfaces.FreeOrderInterface
import acar.app.network.interfaces.HistoryOrderInterface
import acar.app.network.interfaces.OrderInfoInterface
import acar.app.network.models.DriverSettings
import acar.app.network.models.newModel.OrderDetail
import acar.app.network.models.newModel.orderLong.OrderLong

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val delayedOrderInteractor: DelayedOrderInteractor,
    private val freeOrderInteractor: FreeOrderInteractor,
    private val historyOrderInteractor: HistoryOrderInteractor,
    val orderInfoInteractor: OrderInfoInteractor,
    private val driverInteractor: DriverInteractor
) :
    ViewModel() {
    /**
     * Order ids with a successful accept or cancel in this ViewModel's lifetime; the request
     * methods check them so a repeated call for the same order sends nothing.
     */
    private val acceptedOrders = arrayListOf<Long>()
    private val canceledOrders = arrayListOf<Long>()
    /**
     * Each job field is checked before its request starts, and a non-null value makes the call
     * return without sending anything. _cancelOrderJob is assigned in cancelDelayedOrder and reset
     * to null once its response arrives.
     */
    private var _acceptFreeOrderJob: Job? = null
    private var _cancelOrderJob: Job? = null
    /**
     * Stays null until the settings request started in bind returns non-null, so getAutoClassName
     * returns an empty string before then.
     */
    private var driverSettings: DriverSettings? = null
    /**
     * Starts as NonState, so every isX check returns false until bind converts the integer state
     * code.
     */
    private var orderState: OrderState = OrderState.NonState

    private val _orderLong = MutableStateFlow<OrderLong?>(null)
    val orderLong: StateFlow<OrderLong?> = _orderLong.asStateFlow()

    fun postTestOrder(){
        val data = OrderLong()
        _orderLong.tryEmit(data)
    }

    fun isPreOrder(): Boolean {
        return orderState == OrderState.PreOrderState
    }

    fun isCurrentOrder(): Boolean {
        return orderState == OrderState.CurrentOrderState
    }

    fun isMyOrder(): Boolean {
        return orderState == OrderState.MyOrderState
    }


    fun isHistoryOrderState(): Boolean {
        return orderState == OrderState.HistoryOrderState
    }

    /**
     * Uses the passed order or, failing that, the current orderLong value. A null order or null
     * statusId gives false, and only statusId 24 or 25 gives true.
     */
    fun isApplyOrCancelAvailable(order: OrderLong? = null): Boolean {
        val data = order ?: orderLong.value
        return when (data?.statusId) {
            24, 25 -> true
            else -> false
        }
    }

    /**
     * Returns an empty string when settings are not loaded, autoClasses is null, or no class has
     * this id; otherwise it returns the first match's name.
     */
    fun getAutoClassName(autoClassId: Int): String {
        return driverSettings?.autoClasses?.find {
            it.id == autoClassId
        }?.name ?: ""
    }

    fun isCancelBtnAvailable(): Boolean {
        return when (orderLong.value?.statusId) {
            22, 23, 26, 27 -> true
            else -> false
        }
    }


    /**
     * Starts as SKELETON, becomes ERROR when a detail fetch returns null, and becomes CONTENT
     * after a result is emitted.
     */
    private var status: NetworkStatus = NetworkStatus.SKELETON

    /**
     * Shared by acceptFreeOrder and cancelDelayedOrder: it is true from just before either request
     * until its response arrives, whatever the response.
     */
    private val _isAcceptingFreeOrder = MutableStateFlow(false)
    val isAcceptingFreeOrder: StateFlow<Boolean> = _isAcceptingFreeOrder.asStateFlow()

    private val _orderDetails = MutableStateFlow<OrderDetail?>(null)
    val orderDetails: StateFlow<OrderDetail?> = _orderDetails.asStateFlow()

    /**
     * The settings load runs in its own coroutine, so the order fetch below starts without waiting
     * for it. orderState is assigned before the history check, because that check reads it.
     */
    fun bind(orderId: Long, orderState: Int) {
        viewModelScope.launch {
            val data = driverInteractor.driverSettings()
            if (data != null) {
                driverSettings = data
            }
        }
        this.orderState = orderState.toOrderState()
        if (isHistoryOrderState()) {
            getHistoryOrderDetail(orderId)
        } else {
            getOrderDetailInfo(orderId)
        }
    }

    fun acceptPreOrderCurrentOrder(
        orderId: Long,
        arrivalTimeInMinutes: Int,
        onSuccess: (Int) -> Unit
    ) {
        // orderState holds a single value, so at most one of these runs; for MyOrder, history and
        // NonState nothing is sent and onSuccess never fires.
        if (isPreOrder()) acceptDelayedOrder(orderId, onSuccess)
        if (isCurrentOrder()) acceptFreeOrder(orderId, arrivalTimeInMinutes, onSuccess)
    }

    fun cancelAll() {
        // Runs on the Main dispatcher and resets the shared timers, current order, route and order
        // time singletons, not just this ViewModel's state.
        viewModelScope.launch(Dispatchers.Main) {
            CountDownTimer.cancelTimer()
            Timer.cancelTimer()
            CurrentOrder.clearOrder()
            MapRouting.clearRoute()
            OrderTimeModel.clear()
        }
    }

    private fun acceptDelayedOrder(orderId: Long, onSuccess: (Int) -> Unit) {
        viewModelScope.launch {
            // The trailing lambda is empty; a null response means onSuccess is not called and
            // nothing else reports the failure.
            val response = delayedOrderInteractor.acceptDelayedOrder(orderId) {
            }
            if (response != null) onSuccess(200)
        }
    }

    private fun acceptFreeOrder(orderId: Long, time: Int, onSuccess: (Int) -> Unit) {
        // A repeat accept for an order already in acceptedOrders returns here; the order id is
        // recorded only after a non-null response.
        if (_acceptFreeOrderJob != null || acceptedOrders.contains(orderId)) return
        _acceptFreeOrderJob = viewModelScope.launch {
            _isAcceptingFreeOrder.tryEmit(true)
            val response = freeOrderInteractor.acceptFreeOrder(orderId, time)
            // The progress flag is cleared before the response is checked, so a failed accept
            // leaves the screen idle with no callback.
            _acceptFreeOrderJob = null
            _isAcceptingFreeOrder.tryEmit(false)
            if (response != null) {
                acceptedOrders.add(orderId)
                onSuccess(200)
            }
        }
    }

    fun confirmDelayedOrder(orderId: Long, onSuccess: (Int) -> Unit) {
        viewModelScope.launch {
            val response = delayedOrderInteractor.confirmDelayedOrder(orderId)
            if (response != null) onSuccess(200)
        }
    }

    fun cancelDelayedOrder(orderId: Long, onSuccess: (Int) -> Unit) {
        // For example, a second call for order 7 while the first request is running finds
        // _cancelOrderJob set and returns without sending another request.
        if (_cancelOrderJob != null || canceledOrders.contains(orderId)) return
        _cancelOrderJob = viewModelScope.launch {
            _isAcceptingFreeOrder.tryEmit(true)
            val response = delayedOrderInteractor.cancelDelayedOrder(orderId)
            _cancelOrderJob = null
            _isAcceptingFreeOrder.tryEmit(false)
            if (response != null) {
                canceledOrders.add(orderId)
                onSuccess(200)
            }
        }
    }

    fun routingListener(mapView: MapView, orderLong: OrderLong) {
        // myLocation is null when no location has been emitted yet, and that null is passed on
        // both to the router and to the placemark call.
        val myLocation = LocationLiveData.locationFlow.value?.toPoint()

        // No route is requested without a pickup address; the driver placemark below is added
        // either way.
        orderLong.addressFrom?.let {
            MapRouting.routingListener(
            tripOnTools = orderLong.tripOnTolls,
            driverPosition = myLocation,
            addressFrom = it,
            addressTo = orderLong.addressTo.filterNotNull(),
            totalKm = orderLong.totalDistanceInKm,
            isPrepeareMap = true
        ) }

        MapRouting.addDriverPlaceMark(myLocation)
    }

    fun polyLineDetailLister(order: OrderDetail) {
        viewModelScope.launch {
            // Each track entry's first two elements are cast to Double and become the two Point
            // coordinates; a non-Double element makes the cast throw. A null track ends the
            // coroutine with nothing drawn.
            val polyList = orderInfoInteractor.getOrderTrack(order.id.toLong())?.map { point ->
                Point(
                    point[0] as Double,
                    point[1] as Double
                )
            } ?: return@launch
            MapRouting.drawPolyLine(polyList, order.kmTotal)
        }
    }

    /**
     * History orders draw their stored track via [polyLineDetailLister],
     * other orders are routed from the driver's location via [routingListener].
     * */
    fun routingCollect(mapView: MapView) {
        // collect on a StateFlow never completes, so each routingCollect call adds two collectors
        // that run until viewModelScope is cancelled.
        viewModelScope.launch {
            orderDetails.collect {
                if (isHistoryOrderState() && it != null) polyLineDetailLister(it)
            }
        }

        viewModelScope.launch {
            orderLong.collect {
                // Both flows start at null, so the initial emission is skipped here and routing
                // waits for the fetched order.
                if (isHistoryOrderState() || it == null) return@collect
                routingListener(mapView, it)
            }
        }
    }

    private fun getHistoryOrderDetail(orderId: Long) {
        viewModelScope.launch {
            // Only a non-null history detail reaches _orderDetails; on null, only status changes,
            // so routingCollect draws nothing.
            val response = historyOrderInteractor.getHistoryOrderDetail(orderId)
            if (response == null) {
                status = NetworkStatus.ERROR
                return@launch
            }
            _orderDetails.tryEmit(response)
            status = NetworkStatus.CONTENT
        }
    }

    private fun getOrderDetailInfo(orderId: Long) {
        viewModelScope.launch {
            // A non-null result is emitted into _orderLong, which starts the routing collector if
            // routingCollect is active.
            val response = orderInfoInteractor.getOrderInfo(orderId)
            if (response == null) {
                status = NetworkStatus.ERROR
                return@launch
            }
            _orderLong.tryEmit(response)
            status = NetworkStatus.CONTENT
        }
    }

    companion object {
        /**
         * Builds the ViewModel by hand rather than through injection. One Retrofit instance, made
         * from a new Gson and a new OkHttpClient, serves all five interfaces. The set is made once
         * per composition and kept across recompositions, and the view model's scope is cancelled
         * when the composition leaves.
         */
        @Composable
        fun provide(): OrderDetailsViewModel {
            val context = LocalContext.current
            val viewModel = remember {
                val retrofit: Retrofit = RetrofitModule().provideRegRetrofit(Gson(), OkHttpClient())
                OrderDetailsViewModel(
                    DelayedOrderInteractor(DelayedOrderRepository(retrofit.create(DelayedOrderInterface::class.java))),
                    FreeOrderInteractor(FreeOrderRepository(retrofit.create(FreeOrderInterface::class.java))),
                    HistoryOrderInteractor(HistoryOrderRepository(retrofit.create(HistoryOrderInterface::class.java))),
                    OrderInfoInteractor(OrderInfoRepository(retrofit.create(OrderInfoInterface::class.java))),
                    DriverInteractor(DriverRepository(retrofit.create(DriverInterface::class.java)))
                )
            }
            DisposableEffect(viewModel) {
                onDispose { viewModel.viewModelScope.cancel() }
            }
            return viewModel
        }
    }
}

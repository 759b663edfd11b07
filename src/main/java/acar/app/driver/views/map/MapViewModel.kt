/*
 * Holds the driver map screen's UI state and moves the current order through its statuses by
 * calling server interactors. Two inputs feed it: the SyncService stream, collected once bind()
 * runs, and the order status LiveData together with the current OrderLong, from which the display
 * flags and heights are mapped. Each action method (accept, cancel, complete, confirm a delayed
 * order) blocks overlapping or repeated calls with a Job field and a list of handled ids. It then
 * calls an interactor and updates shared singletons such as CurrentOrder, OrderTimeModel,
 * Statistic and PrefHelper. cancelAll() returns all of that shared state and the current order to
 * empty.
 */
package acar.app.driver.views.map

import acar.app.driver.controllers.AnchorHandler
import acar.app.driver.helper.CountDownTimer
import acar.app.driver.helper.Timer
import acar.app.driver.helper.TimerClientInCarPause
import acar.app.driver.interactor.AcceptOrderInteractor
import acar.app.driver.interactor.DelayedOrderInteractor
import acar.app.driver.interactor.FreeOrderInteractor
import acar.app.driver.interactor.OrderInfoInteractor
import acar.app.driver.interactor.ProfileInteractor
import acar.app.driver.interactor.PushInteractor
import acar.app.driver.interactor.WorkInteractor
import acar.app.driver.live.PlayNotification
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.OrderTimeModel
import acar.app.driver.model.Statistic
import acar.app.driver.service.SyncService
import acar.app.driver.theme.avaColorDisable
import acar.app.driver.theme.avaColorEnable
import acar.app.driver.utils.Const
import acar.app.driver.utils.DateHelper
import acar.app.driver.utils.PrefHelper
import acar.app.driver.utils.track.TrackSender
import acar.app.driver.views.mainActivity.MainActivity
import acar.app.driver.views.map.orderStatusState.OrderStatusState
import acar.app.network.models.newModel.SyncEntity
import acar.app.network.models.newModel.orderLong.OrderLong
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import acar.app.driver.views.map.sheetPeekHeight as calculateSheetPeekHeight
import acar.app.driver.views.map.collectSpeed as collectSpeedUpdates

/**
 * Every launch below runs in viewModelScope, so in-flight server calls and collectors end when the
 * ViewModel is cleared.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    private val workInteractor: WorkInteractor,
    private val profileInteractor: ProfileInteractor,
    internal val orderInfoInteractor: OrderInfoInteractor,
    private val acceptOrderInteractor: AcceptOrderInteractor,
    private val freeOrderInteractor: FreeOrderInteractor,
    private val delayedOrderInteractor: DelayedOrderInteractor,
    internal val pushInteractor: PushInteractor,
    private val trackSender: TrackSender,
) : ViewModel() {

    /**
     * Stays null until setAnchorCallback is called; every use goes through ?., so anchor steps do
     * nothing without a handler.
     */
    internal var anchorCallback: AnchorHandler? = null

    /**
     * syncFlowCollectOrderStatistics sets this back to false on each pass.
     */
    internal var isGetOrderInfo: Boolean = false

    private var isMapNavigateToLocation = false

    /**
     * onGoAwayFromMapClicked cancels this job and drops the reference.
     */
    private var jobBearing: Job? = null

    /**
     * The latest sync snapshot. The companion helpers read from it, and setWaitClientStatus sends
     * nothing to the server while it is null.
     */
    internal var lastSync: SyncEntity? = null

    /**
     * Each job field also works as a lock: its action returns early while the field is non-null,
     * and the coroutine sets it back to null once the interactor call returns.
     */
    private var _acceptFreeOrderJob: Job? = null
    private var _acceptOrderJob: Job? = null
    private var _cancelOrderJob: Job? = null
    private var _completeJob: Job? = null
    private var _confirmDelayedOrder: Job? = null

    /**
     * Ids whose action has finished, kept so one order is not completed, canceled or accepted
     * twice. acceptedOrders is shared by all three accept paths and by the delayed-order check in
     * the statistics sync. The lists only grow while the ViewModel lives.
     */
    private val completedOrders = mutableListOf<Long>()
    private val canceledOrders = mutableListOf<Long>()
    private val acceptedOrders = mutableListOf<Long>()

    /**
     * True only while the server call in acceptFreeOrder is running.
     */
    private val _isAcceptingFreeOrder = MutableStateFlow(false)
    val isAcceptingFreeOrder = _isAcceptingFreeOrder.asStateFlow()

    private val logger =
        Timber.tag(javaClass.simpleName)

    /**
     * isTimerBlock reads this flag only when the status changes, so a change to this flag alone
     * does not re-emit isTimerBlock.
     */
    internal val _isShowCancelButton = MutableStateFlow(false)
    val isShowCancelButton = _isShowCancelButton.asStateFlow()

    internal val _avaColor = MutableStateFlow(avaColorDisable)
    val avaColor = _avaColor.asStateFlow()

    val isPlayNotification = mutableStateOf(false)

    /**
     * Written with postValue, so it can be set from any thread. orderAcceptCheck reads its current
     * value.
     */
    internal val _isCompleteOrderSuccess = MutableLiveData(false)
    val isCompleteOrderSuccess: LiveData<Boolean> = _isCompleteOrderSuccess

    internal val _orderStatusState = MutableLiveData(OrderStatusState.NONE)
    val orderStatusState: LiveData<OrderStatusState> = _orderStatusState

    /**
     * Written in this class only through setOrderLong, which also copies the order id into
     * CurrentOrder.
     */
    internal val _orderLong = MutableStateFlow<OrderLong?>(null)
    val orderLong: StateFlow<OrderLong?> = _orderLong.asStateFlow()

    /**
     * True for the three finished states: completed, paid without feedback, and OCT.
     */
    val isCompleted = _orderStatusState.map {
        it == OrderStatusState.COMPLETED
                || it == OrderStatusState.PAID_NO_FEEDBACK
                || it == OrderStatusState.OCT
    }

    val isDispatchOrder = _orderStatusState.map {
        it == OrderStatusState.DISPATCHER_ORDER
    }

    val isDriverArrivedWaiting = _orderStatusState.map {
        it == OrderStatusState.DRIVER_ARRIVED_WAITING_CLIENT
    }

    val isClientInCar = _orderStatusState.map {
        it == OrderStatusState.CLIENT_IN_CAR_ORDER_PROCESSING
    }

    /**
     * Each status value carries its own timer height.
     */
    val timerHeight = _orderStatusState.map {
        it.timerHeight()
    }

    /**
     * Runs again whenever the status or the order changes. For a dispatcher order the result is
     * true while CurrentOrder.isOrderAccept is 0. For any other status it is true only when
     * completion has not succeeded and an unfinished order is loaded. Example: status
     * CLIENT_IN_CAR with orderLong.isCompleted() true gives false. isCompleteOrderSuccess is read
     * here, not combined, so changing it alone does not re-run the check.
     */
    val orderAcceptCheck =
        _orderStatusState
            .asFlow()
            .combine(_orderLong) { orderStatusState, orderLong ->
                return@combine when (orderStatusState) {
                    OrderStatusState.DISPATCHER_ORDER -> {
                        CurrentOrder.isOrderAccept.longValue == 0L
                    }

                    else -> {
                        isCompleteOrderSuccess.value == false && orderLong != null && !orderLong.isCompleted()
                    }
                }
            }
            .asLiveData()

    /**
     * && binds tighter than ||, so the middle clause means "arrived and waiting, and the cancel
     * button hidden".
     */
    val isTimerBlock = _orderStatusState.map {
        it == OrderStatusState.DISPATCHER_ORDER
                || it == OrderStatusState.DRIVER_ARRIVED_WAITING_CLIENT && !isShowCancelButton.value
                || it == OrderStatusState.CLIENT_IN_CAR_ORDER_PROCESSING
    }

    /**
     * Recomputed on every change of either the status or the order.
     */
    val sheetPeekHeight = orderStatusState
        .asFlow()
        .combine(_orderLong) { orderStatusState, orderLong ->
            return@combine calculateSheetPeekHeight(orderStatusState, orderLong)
        }
        .asLiveData()

    fun setAnchorCallback(callback: AnchorHandler) {
        anchorCallback = callback
    }

    /**
     * Uses postValue, so it can be called off the main thread; the new value is applied
     * asynchronously.
     */
    fun changeIsCompleteOrderSuccess(value: Boolean) {
        _isCompleteOrderSuccess.postValue(value)
    }

    /**
     * The sync writes 0 when there is no second order, so only a positive id counts.
     */
    fun hasSecondOrder(): Boolean = Statistic.secondOrderId.longValue > 0

    /**
     * Stops both global timers first, then starts the sync collector and the speed collector. Each
     * call to bind starts another collector of each kind.
     */
    fun bind() {
        logger.d("MapViewModel::bind")
        Timer.cancelTimer()
        CountDownTimer.cancelTimer()
        syncFlowCollect()
        collectSpeed()
    }

    /**
     * The token is read from prefs before the coroutine starts.
     */
    fun sendPushToken() {
        logger.d("MapViewModel::sendPushToken")
        val pushToken = PrefHelper.pushToken
        viewModelScope.launch {
            sendPushToken(pushToken)
        }
    }

    /**
     * A null value falls through to 560dp. A mapped LiveData holds null until it has an observer.
     */
    fun maxHeight(): Dp {
        return when (isDispatchOrder.value) {
            true -> 530.dp
            else -> 560.dp
        }
    }

    /**
     * A collapsed sheet gets no padding. Otherwise the first extra destination takes 80dp off and
     * each later one 40dp. Example: a dispatcher order with 3 stops gives 335−80−40 = 215dp. A
     * null or out-of-table size gives 0dp.
     */
    fun bottomPadding(sheetState: BottomSheetState): Dp {
        return if (sheetState.isCollapsed) {
            0.dp
        } else when (isDispatchOrder.value) {
            true -> when (orderLong.value?.addressTo?.size) {
                1 -> 335.dp
                2 -> 255.dp
                3 -> 215.dp
                4 -> 175.dp
                5 -> 135.dp
                6 -> 95.dp
                7 -> 55.dp
                8 -> 15.dp
                else -> 0.dp
            }

            else -> when (orderLong.value?.addressTo?.size) {
                1 -> 405.dp
                2 -> 325.dp
                3 -> 285.dp
                4 -> 245.dp
                5 -> 205.dp
                6 -> 165.dp
                7 -> 125.dp
                8 -> 85.dp
                9 -> 45.dp
                else -> 0.dp
            }
        }
    }

    /**
     * Stops the bearing job and marks the current order as needing an update.
     */
    fun onGoAwayFromMapClicked() {
        logger.d("MapViewModel::listenClickLocationBtn")
        jobBearing?.cancel()
        jobBearing = null
        CurrentOrder.setNeedUpdateOrder()
    }

    /**
     * Missing vehicle fields are stored as "" or 0. onSuccess runs only when the interactor
     * returns a non-null result.
     */
    fun getCurrentAuto(onSuccess: () -> Unit) {
        logger.d("MapViewModel::getCurrentAuto")
        viewModelScope.launch {
            workInteractor.getCurrentAuto()?.let { vihicleDetails ->
                PrefHelper.Vihicle.apply {
                    brand = vihicleDetails.name ?: ""
                    color = vihicleDetails.color ?: ""
                    year = vihicleDetails.year ?: 0
                    plate = vihicleDetails.number ?: ""
                }
                onSuccess.invoke()
            } ?: return@launch
        }
    }

    /**
     * A missing rating is stored as "0" and a missing showMyTax as false. onSuccess is skipped on
     * a null profile.
     */
    fun getProfileInfo(onSuccess: () -> Unit) {
        logger.d("MapViewModel::getProfileInfo")
        viewModelScope.launch {
            profileInteractor.getProfileInfo()?.let { profile ->
                PrefHelper.Profile.apply {
                    photoUrl = profile.photoUrl ?: ""
                    firtsName = profile.firstName ?: ""
                    lastName = profile.lastName ?: ""
                    companyName = profile.companyName ?: ""
                    rating = (profile.rating ?: 0).toString()
                    showMyTax = profile.showMyTax ?: false
                }
                onSuccess.invoke()
            } ?: return@launch
        }
    }

    /**
     * collectSpeedUpdates suspends inside viewModelScope for as long as it collects.
     */
    private fun collectSpeed() {
        logger.d("MapViewModel::getProfileInfo")
        viewModelScope.launch {
            collectSpeedUpdates()
        }
    }

    /**
     * Only moves the shared flag from false to true; nothing here sets it back to false.
     */
    internal fun playNotification() {
        logger.d("MapViewModel::playNotification")
        if (!PlayNotification.value)
            PlayNotification.value = true
    }

    /**
     * The net result is true exactly when setSync holds an id that setSrc lacks. Removed ids never
     * return true, and two empty sets are equal, so they give false.
     */
    private fun checkSound(setSrc: Set<Long>, setSync: Set<Long>): Boolean {
        logger.d("MapViewModel::checkSound")
        if (setSrc == setSync) return false

        if (setSrc.isEmpty() && setSync.isNotEmpty())
            return true

        // Example: src {1,2} and sync {1,2,3} leave {3} after subtract, so the result is true.
        if (setSync.size > setSrc.size && setSync.subtract(setSrc).isNotEmpty())
            return true

        // Если была новый заказ
        if (setSrc.size >= setSync.size && setSrc.intersect(setSync) != setSync)
            // Example: src {1,2,3} and sync {1,4} intersect to {1}, which differs from sync, so
            // the result is true. Src {1,2,3} and sync {1,2} give false.
            return true

        return false
    }

    /**
     * SyncFlowCollector gets both the model and this coroutine's scope.
     */
    private fun syncFlowCollect() {
        logger.d("MapViewModel::syncFlowCollect")
        viewModelScope.launch {
            SyncService.syncEntity.collect(SyncFlowCollector(this@MapViewModel, this))
        }
    }

    /**
     * Runs on the main dispatcher, at once when called on the main thread (as the sync does, right
     * after it sets a no-order status, so no frame shows that status with the order). Order of
     * steps: stop the timers, clear the shared order and time models, reset the complete flag,
     * then clear the UI flags and the current order.
     */
    fun cancelAll() {
        logger.d("MapViewModel::cancelAll")
        viewModelScope.launch(Dispatchers.Main.immediate) {
            CountDownTimer.cancelTimer()
            Timer.cancelTimer()

            CurrentOrder.clearOrder()
            OrderTimeModel.clear()
            PrefHelper.Timers.Complete.isStartComplete = false

            _isShowCancelButton.value = false
            _isCompleteOrderSuccess.postValue(false)
            setOrderLong(null)
        }
    }

    /**
     * The wait-start time and the cleared acceptance counter are set locally before any server
     * call. The action button animation stays on during the request and is turned off on both the
     * success and the null path. applyWaitClientStatus runs on Main only after a non-null
     * updateStatus.
     */
    private fun setWaitClientStatus(order: OrderLong) {
        logger.d("MapViewModel::setWaitClientStatus")
        OrderTimeModel.sWaitClientAt = DateHelper.csvSeconds()

        CurrentOrder.isOrderAccept.longValue = 0

        _isShowCancelButton.value = false

        lastSync?.let { syncEntity ->
            viewModelScope.launch {
                CurrentOrder.changeIsEnabledActionButtonAnimation(true)
                workInteractor.updateStatus(order.id) ?: run {
                    CurrentOrder.changeIsEnabledActionButtonAnimation(false)
                    return@launch
                }
                CurrentOrder.changeIsEnabledActionButtonAnimation(false)
                withContext(Dispatchers.Main) {
                    applyWaitClientStatus(syncEntity)
                }
            }
        }
    }

    /**
     * The pause counters and times are reset locally even if the later updateStatus returns null.
     * In that case setClientInCarStatusTimers is skipped.
     */
    private fun setClientInCarStatus(orderId: Long) {
        logger.d("MapViewModel::setClientInCarStatus")
        OrderTimeModel.apply {
            sClientInCarAt = DateHelper.csvSeconds()
            sCompleteOrderAt = 0
        }

        PrefHelper.Timers.ClientInCar.timerClientInCarPause = 0
        PrefHelper.Timers.ClientInCar.isTimerClientInCarPaused = false

        _isShowCancelButton.value = false

        TimerClientInCarPause.reset()
        TimerClientInCarPause.cancelTimer()

        viewModelScope.launch {
            workInteractor.updateStatus(orderId) ?: return@launch
            withContext(Dispatchers.Main) {
                setClientInCarStatusTimers()
            }
        }
    }

    /**
     * Ignored while a completion is running or once this id is completed.
     */
    fun setCompleteStatus(
        orderId: Long,
        tollPrice: Float,
        onSuccess: () -> Unit,
    ) {
        if (_completeJob != null || completedOrders.contains(orderId)) return

        logger.d("MapViewModel::setCompleteStatus")

        TimerClientInCarPause.reset()

        CountDownTimer.cancelTimer()

        anchorCallback?.resetAnchorFromModel()

        isMapNavigateToLocation = false

        // The pause total must be read before the block below zeroes it. Example: a 120 s pause is
        // kept in sTimeWaitRuntimes and sent as timeWaitRuntime = 120.
        OrderTimeModel.apply {
            sCompleteOrderAt = DateHelper.csvSeconds()
            sTimeWaitRuntimes = PrefHelper.Timers.ClientInCar.timerClientInCarPause
        }

        with(PrefHelper.Timers.ClientInCar) {
            timerClientInCar = 0
            timerClientInCarPause = 0
            isTimerClientInCarPaused = false
        }

        // After the call returns, the id is marked completed and onSuccess runs, whatever the
        // result was.
        _completeJob = viewModelScope.launch {
            val orderWaitingTimeinSeconds = OrderTimeModel.sTimeWaitRuntimes
            workInteractor.updateStatus(
                orderId = orderId,
                tollPrice = tollPrice,
                timeWaitRuntime = orderWaitingTimeinSeconds
            )
            _completeJob = null
            completedOrders += orderId
            onSuccess()
        }
    }

    /**
     * onSuccess receives whatever getOrderInfo returns.
     */
    fun getOrderInfo(
        orderId: Long,
        onSuccess: (OrderLong?) -> Unit
    ) {
        viewModelScope.launch {
            orderInfoInteractor.getOrderInfo(orderId).let {
                onSuccess(it)
            }
        }
    }

    /**
     * onSuccess is passed as both callbacks, so the caller continues whether sending works or not.
     * With no track file it continues at once.
     */
    fun sendTrack(
        orderId: Long,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            if (trackSender.isTrackFileExists(orderId)) {
                trackSender.sendTrack(orderId, onSuccess, onSuccess)
            } else {
                onSuccess()
            }
        }
    }

    /**
     * The id is marked canceled once the interactor returns. cancelAll then launches its own reset
     * on Main.
     */
    fun cancelOrder(
        orderId: Long
    ) {
        logger.d("MapViewModel::cancelOrder")
        if (_cancelOrderJob != null || canceledOrders.contains(orderId)) return

        _cancelOrderJob = viewModelScope.launch {
            OrderTimeModel.sCancelOrderAt = DateHelper.csvSeconds()
            acceptOrderInteractor.cancelOrder(orderId)
            _cancelOrderJob = null
            canceledOrders += orderId
            cancelAll()
        }
    }

    /**
     * No guard here, so repeated calls each send a request and then reset the state.
     */
    fun cancelFreeOrder(
        orderId: Long
    ) {
        logger.d("MapViewModel::cancelFreeOrder")
        viewModelScope.launch {
            acceptOrderInteractor.cancelAcceptSecondOrder(orderId)
            cancelAll()
        }
    }

    /**
     * Stops the countdown and records the cancel time before the server call.
     */
    fun cancelAcceptOrder(
        orderId: Long
    ) {
        logger.d("MapViewModel::cancelAcceptOrder")
        viewModelScope.launch {
            CountDownTimer.cancelTimer()
            OrderTimeModel.sCancelOrderAt = DateHelper.csvSeconds()
            acceptOrderInteractor.cancelAcceptOrder(orderId)
            cancelAll()
        }
    }

    /**
     * A null result leaves the id unrecorded, so it can be tried again. cancelAll runs in every
     * case and clears the current order after acceptance as well.
     */
    fun acceptFreeOrder(
        orderId: Long,
        arrivalTimeMin: Int
    ) {
        logger.d("MapViewModel::acceptFreeOrder")
        if (_acceptFreeOrderJob != null || acceptedOrders.contains(orderId)) return

        _acceptFreeOrderJob = viewModelScope.launch {
            _isAcceptingFreeOrder.tryEmit(true)
            val result = freeOrderInteractor.acceptFreeOrder(orderId, arrivalTimeMin)
            _acceptFreeOrderJob = null
            _isAcceptingFreeOrder.tryEmit(false)
            if (result != null) {
                acceptedOrders += orderId
            }
            cancelAll()
        }
    }

    /**
     * onSuccess gets the fixed code 200, and only after a non-null result. The job field is
     * cleared on both paths.
     */
    fun confirmDelayedOrder(
        orderId: Long,
        onSuccess: (Int) -> Unit
    ) {
        logger.d("MapViewModel::confirmDelayedOrder")
        if (_confirmDelayedOrder != null || acceptedOrders.contains(orderId)) return

        _confirmDelayedOrder = viewModelScope.launch {
            delayedOrderInteractor.confirmDelayedOrder(orderId) ?: run {
                _confirmDelayedOrder = null
                return@launch
            }
            _confirmDelayedOrder = null
            acceptedOrders += orderId
            onSuccess(200)
        }
    }

    /**
     * No guard. onSuccess(200) runs only if the interactor returns non-null.
     */
    fun cancelDelayedOrder(
        orderId: Long,
        onSuccess: (Int) -> Unit
    ) {
        logger.d("MapViewModel::cancelDelayedOrder")
        viewModelScope.launch {
            delayedOrderInteractor.cancelDelayedOrder(orderId) ?: return@launch
            onSuccess(200)
        }
    }

    /**
     * Minutes become seconds: 5 → 300. The local times, the cancelled countdown and the anchor are
     * all set before the server call, so they stay set if it returns null. On success the status
     * is posted as DRIVER_CHOOSED_WAITING.
     */
    fun acceptOrder(
        orderId: Long,
        arrivalTimeMin: Int
    ) {
        logger.d("MapViewModel::acceptOrder")
        if (_acceptOrderJob != null || acceptedOrders.contains(orderId)) return

        _acceptOrderJob = viewModelScope.launch {
            OrderTimeModel.apply {
                clear()
                sArrivalTime = arrivalTimeMin * 60
                sStartOrderAt = DateHelper.csvSeconds()
            }
            CountDownTimer.cancelTimer()
            anchorCallback?.setAnchorFromModel()
            acceptOrderInteractor.acceptOrder(orderId) ?: run {
                _acceptOrderJob = null
                return@launch
            }
            _acceptOrderJob = null
            acceptedOrders += orderId
            _orderStatusState.postValue(OrderStatusState.DRIVER_CHOOSED_WAITING)
        }
    }

    /**
     * Does nothing when no order is loaded. Each status moves to the next: chosen goes to waiting
     * for the client, arrived goes to client in car, and client in car goes to the caller's
     * onComplete.
     */
    fun onClickAction(status: OrderStatusState, onComplete: () -> Unit) {
        logger.d("MapViewModel::onClickAction")
        orderLong.value?.let { value ->
            when (status) {
                OrderStatusState.DRIVER_CHOOSED_WAITING -> {
                    setWaitClientStatus(value)
                    anchorCallback?.setAnchorFromModel()
                }

                OrderStatusState.DRIVER_ARRIVED_WAITING_CLIENT -> {
                    setClientInCarStatus(orderId = value.id)
                    anchorCallback?.setAnchorFromModel()
                }

                OrderStatusState.CLIENT_IN_CAR_ORDER_PROCESSING -> {
                    onComplete.invoke()
                    anchorCallback?.resetAnchorFromModel()
                }

                else -> Unit
            }
        }
    }

    /**
     * null clears the CurrentOrder id. Otherwise the order's acceptTimeSeconds is copied into
     * Const.Universal.ACCEPT_ORDER_DELAY.
     */
    internal fun setOrderLong(order: OrderLong?) {
        _orderLong.tryEmit(order)
        if (order == null) CurrentOrder.currentOrderId = null
        else {
            Const.Universal.ACCEPT_ORDER_DELAY = order.acceptTimeSeconds
            CurrentOrder.currentOrderId = order.id
        }
    }

    fun minHeight() = 100.dp

    companion object {
        /**
         * Compares the local Statistic lists with the ids in lastSync. Blinking and sound start
         * only on the first switch to new ids. When nothing is new, each list waits 1 s and stops
         * blinking, so one pass can suspend for 2 s. Statistic is then overwritten with the
         * snapshot, so the next comparison starts from it.
         */
        internal suspend fun syncFlowCollectOrderStatistics(
            model: MapViewModel,
            isPlayNotification: MutableState<Boolean>
        ) {
            // Set equality ignores order and duplicates. A missing lastSync gives an empty set.
            val preOrdersListInt = Statistic.preOrdersList.sorted().toSet()
            val preOrdersListExt = model.lastSync?.preOrdersIds?.sorted()?.toSet() ?: setOf()

            if (model.checkSound(preOrdersListInt, preOrdersListExt)) {
                if (!Statistic.isPreOrderBlinkin.value) {
                    Statistic.isPreOrderBlinkin.value = true
                    isPlayNotification.value = true
                }
            } else {
                delay(1000)
                if (Statistic.isPreOrderBlinkin.value) {
                    Statistic.isPreOrderBlinkin.value = false
                }
            }

            val currentOrdersListInt =
                Statistic.currentOrdersList.value.sorted().toSet()
            val currentOrdersListExt =
                (model.lastSync?.currentOrdersIds?.sorted()?.toSet() ?: setOf())

            if (model.checkSound(currentOrdersListInt, currentOrdersListExt)) {
                if (!Statistic.isCurrentOrderBlinkin.value) {
                    Statistic.isCurrentOrderBlinkin.value = true
                    isPlayNotification.value = true
                }
            } else {
                delay(1000)
                if (Statistic.isCurrentOrderBlinkin.value)
                    Statistic.isCurrentOrderBlinkin.value = false
            }

            model.isGetOrderInfo = false

            // Null fields become empty lists or 0.
            Statistic.preOrdersList = model.lastSync?.preOrdersIds ?: listOf()
            Statistic.currentOrdersList.value = model.lastSync?.currentOrdersIds ?: listOf()
            Statistic.myOrdersCount.intValue = (model.lastSync?.myOrdersCount ?: 0)
            Statistic.myPreOrdersCount.intValue = (model.lastSync?.preOrdersCount ?: 0)
            Statistic.myCurrentOrdersCount.intValue = (model.lastSync?.currentOrdersCount ?: 0)
            Statistic.secondOrderId.longValue = (model.lastSync?.secondOrderId ?: 0)

            // A delayed order this model has already accepted is not shown again; a missing id
            // becomes 0.
            val delayedOrderId = model.lastSync?.delayedOrderId ?: 0
            if (!model.acceptedOrders.contains(delayedOrderId)) {
                Statistic.isDelayedOrderId.longValue = delayedOrderId
            }
        }

        /**
         * The color is set to enabled at once. The blinking runs in its own coroutine in the given
         * scope, so the caller does not wait for it.
         */
        internal fun syncFlowCollectAvaColorBlinking(
            scope: CoroutineScope,
            model: MapViewModel
        ) {
            model._avaColor.tryEmit(avaColorEnable)
            scope.launch {
                blinkAvaColor(model)
            }
        }

        /**
         * Copies the sync's request only when none is pending locally, so an existing request is
         * never overwritten.
         */
        internal fun syncFlowCollectAutoPhotoRequest(
            model: MapViewModel
        ) {
            if (MainActivity.autoPhotoRequest.value == null && model.lastSync?.autoPhotoRequest != null)
                MainActivity.autoPhotoRequest.value = model.lastSync?.autoPhotoRequest
        }
    }
}

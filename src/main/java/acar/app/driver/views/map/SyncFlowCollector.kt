/*
 * Handles each sync snapshot from a flow by storing it on the MapViewModel, publishing the order
 * status and support phone, running side helpers, and then deciding whether to fetch full order
 * info for the current order, a second order, or a remembered earlier one. Processing ends early
 * on a null value, in dispatch mode when orders aren't being received, on the no-order statuses,
 * and on a failed order fetch; these exits only play a pending notification. State is shared
 * through MapViewModel fields and the CurrentOrder, Statistic, CountDownTimer and PlayNewOrder
 * holders. Acceptance, the waiting cancel timer and client-in-car syncing run in coroutines
 * launched on viewModelScope and are not awaited.
 */
package acar.app.driver.views.map

import acar.app.driver.helper.CountDownTimer
import acar.app.driver.live.LocationLiveData
import acar.app.driver.live.PlayNewOrder
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.Statistic
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.map.orderStatusState.toOrderStatusState
import acar.app.network.models.newModel.SyncEntity

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SyncFlowCollector(val model: MapViewModel,val scope: CoroutineScope) :
    FlowCollector<SyncEntity?> {

    override suspend fun emit(value: SyncEntity?) {
        // A null emission is ignored, so lastSync and all flags keep their previous values.
        value ?: return

        // Per-sync flags start cleared. orderStatistics may raise the notification flag later, and
        // isGetOrderInfo is set only when the status changes.
        model.isPlayNotification.value = false
        model.isGetOrderInfo = false

        model.lastSync = value

        MapViewModel.syncFlowCollectOrderStatistics(model, model.isPlayNotification)

        // A status change forces an order info fetch further down and turns off the action button
        // animation. The status is set after the statistics pass, which can wait up to two
        // seconds, and at once (this runs on the main thread), so that the order's own update
        // below, such as cancelAll for the no-order statuses, follows it before any frame.
        if (model.orderStatusState.value !== model.lastSync?.orderStatus.toOrderStatusState()) {
            model.isGetOrderInfo = true
            model._orderStatusState.value = model.lastSync?.orderStatus.toOrderStatusState()
            CurrentOrder.changeIsEnabledActionButtonAnimation(false)
        }

        PrefHelper.Work.supportPhone = model.lastSync?.supportPhone.orEmpty()


        // The location is read once and reused for every getOrderInfo call. Without a fix,
        // coordinates 0.0, 0.0 are sent.
        val location = LocationLiveData.locationFlow.value

        MapViewModel.syncFlowCollectAvaColorBlinking(scope,model)

        MapViewModel.syncFlowCollectAutoPhotoRequest(model)

        if (model.isDispatchOrder.value==true)
        {
        // In dispatch mode the anchor is reset on every sync.
        model.anchorCallback?.resetAnchorFromModel()
        }

        // In dispatch mode, when orders aren't being received, processing stops here, skipping the
        // order fetch and all second-order handling.
        if (!CurrentOrder.isGettingOrdersValue() && model.isDispatchOrder.value==true) {
            if (model.isPlayNotification.value) model.playNotification()

            return
        } else {
            when (model.lastSync?.orderStatus) {
                0, 1 -> {
                    //нет заказа
                    if (model.orderLong.value != null) {
                        model.cancelAll()
                    }
                    if (model.isPlayNotification.value) model.playNotification()
                    return
                }
                else -> {
                    // A fetch runs if any trigger holds: the sync asks for it, no order is loaded,
                    // CurrentOrder asks for it, the status changed, or dispatch mode is on.
                    if (model.lastSync?.needUpdateOrder==true || model.orderLong.value==null
                        || CurrentOrder.isNeedUpdateOrder() || model.isGetOrderInfo || model.isDispatchOrder.value==true ){
                        // The CurrentOrder flag is cleared before fetching, so a failed fetch
                        // isn't retried through that flag, although the other triggers can still
                        // cause one.
                        CurrentOrder.resetNeedUpdateOrder()
                        val data = model.orderInfoInteractor.getOrderInfo(
                            model.lastSync?.orderId ?: 0, location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0
                        )

                        // A failed fetch keeps the previously loaded order and skips the rest of
                        // this sync.
                        if (data == null) {
                            if (model.isPlayNotification.value) model.playNotification()
                            return
                        } else {
                            // Before the new order is applied, the completion state is cleared,
                            // the cancel button is hidden and the toll sum is reset.
                            model._isCompleteOrderSuccess.postValue(false)
                            model._isShowCancelButton.tryEmit(false)
                            CurrentOrder.tollSum.floatValue = 0f
                            model.setOrderLong(data)
                        }
                    }
                }
            }


        }

        // Marks that a second order was switched to during this sync, so its sound is requested at
        // most once.
        val isNewOrderNotHandled = Ref.BooleanRef()
        //Если второй заказ не пустой тогда можно обработать его
        if (Statistic.secondOrderId.longValue > 0 && CurrentOrder.isEmptyCurrentOrderIdIfSecondOrder()) {
            //запоминаем текущий заказ и переключаемся на второй
            CurrentOrder.currentOrderIdIfSecondOrder.longValue = (model.lastSync?.orderId ?: 0)
            isNewOrderNotHandled.element = true
            //Запускаем таймер принятия заказа чтобы можно было успеть отказаться от него
            CountDownTimer.apply {
                cancelTimer()
                prepareAcceptOrderTimer()
                // If the accept timer runs out, the shown order is cleared.
                startCountDownSeconds ({
                    model.setOrderLong(null)
                    cancelTimer()

                })
            }


            val data = model.orderInfoInteractor.getOrderInfo(
                Statistic.secondOrderId.longValue, location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            )
            if (data!=null){
                model.setOrderLong(data)
            }else{
                // If the second order can't be loaded, the order state is cleared and the accept
                // timer that was just started is stopped.
                model._orderLong.tryEmit(null)
                CurrentOrder.currentOrderId = null
                CountDownTimer.cancelTimer()
            }

        }
        //Если второй заказ уже не нулл значит он уже стал первым
        if (Statistic.secondOrderId.longValue > 0) {
            // While a second order exists, the method returns here and skips dispatch acceptance,
            // the waiting timer, client-in-car syncing and the final notification.
            if (isNewOrderNotHandled.element)
            {
                playNewOrderSound()
            }
            return
        } else if (CurrentOrder.currentOrderIdIfSecondOrder.longValue > 0) {
                        // устанавливаем новый заказ если заканчивается второй заказ
            val data = model.orderInfoInteractor.getOrderInfo(
                CurrentOrder.currentOrderIdIfSecondOrder.longValue,
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            )

            if (data != null) {
                // The remembered id is cleared whether or not the fetch succeeds, so restoring the
                // earlier order is tried only once.
                CurrentOrder.emptyCurrentOrderIdIfSecondOrder()
                model.setOrderLong(data)
            } else {
                CurrentOrder.emptyCurrentOrderIdIfSecondOrder()
            }
        }

        //если это пользователь вызывает то мы не обрабатываем последующие заказы
        if (model.isDispatchOrder.value==true && CurrentOrder.isOrderAccept.longValue == 0L) {
            // This runs only in dispatch mode while no acceptance is recorded.
            model.viewModelScope.launch {
                model.acceptNewOrderTimers(isNewOrderNotHandled)
            }
        }

        //Если кнопка в статусе ожидания кнопка не отображена то запускается счетчик онилайн обработки
        if (model.isDriverArrivedWaiting.value==true) {
            model.viewModelScope.launch {
                    // The value taken from the sync can be overridden by the timer logic below.
                    model._isShowCancelButton.value =
                        model.lastSync?.isCancelOrderAvailable == true

                    val timeLeft = model.lastSync?.cancelOrderAvailableTimeLeft?.toLong() ?: 0L

                    // CountDownTimer is shared with the accept-order timer, so a running accept
                    // timer also blocks this waiting timer.
                    if (!CountDownTimer.isTimerStart()) {
                        if (model.isShowCancelButton.value == false) {
                            // For example, timeLeft 0 shows the button at once, while timeLeft 30
                            // starts a countdown that shows it when counter() reaches 0.
                            if (timeLeft.toInt() == 0) {
                                model._isShowCancelButton.value = true
                                CountDownTimer.cancelTimer()
                            } else {
                                CountDownTimer.apply {
                                    cancelTimer()
                                    this.prepareWaitingOrderTimer(timeLeft)
                                    startWaitingCountDownSeconds(timeLeft) {
                                        if (counter() == 0) {
                                            model._isShowCancelButton.value = true
                                            cancelTimer()
                                        }
                                    }

                                }
                            }

                        } else {
                            CountDownTimer.cancelTimer()
                            model._isShowCancelButton.value = true

                        }

                    }
                }

        }

        if (model.isClientInCar.value==true) {
            model.viewModelScope.launch {
                model.restartClientInCarTimers()
            }

        }

        if (isNewOrderNotHandled.element) {
            playNewOrderSound()
        }
        // The notification plays only if a helper raised the flag during this sync.
        if (model.isPlayNotification.value) model.playNotification()
    }

    private fun playNewOrderSound() {
        // This only changes false to true, so a value that is already true or null is left as it
        // is.
        if (PlayNewOrder.value == false) {
            PlayNewOrder.value = true
        }
    }

}

/*
 * Drives a Compose list of orders for four modes: the driver's own delayed orders, free delayed
 * orders, free current orders and order history. bind sets the mode, restores that mode's stored
 * today or tomorrow choice from PrefHelper, sets the startDate and endDate range, starts a
 * periodic reload and loads once. loadOrders picks one of four fetchers by orderState, and each
 * fetcher launches a coroutine that emits into orderList and sets orderListStatus and
 * isRefreshing. orderState must be set before the preference or date helpers run, because they all
 * branch on it.
 */
package acar.app.driver.views.ordersScreen

import acar.app.driver.interactor.DelayedOrderInteractor
import acar.app.driver.interactor.DriverInteractor
import acar.app.driver.interactor.FreeOrderInteractor
import acar.app.driver.interactor.HistoryOrderInteractor
import acar.app.driver.model.OrderState
import acar.app.driver.utils.Const
import acar.app.driver.utils.DateHelper
import acar.app.driver.utils.NetworkStatus
import acar.app.driver.utils.PrefHelper
import acar.app.network.models.AutoClass
import acar.app.network.models.DriverSettings
import acar.app.network.models.OrderShortNew

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.material.datepicker.MaterialDatePicker

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/*
 * Process-wide Compose state for the orders list's scroll index and offset, both starting at zero.
 */
var orderScreenScrollIndex: MutableIntState = mutableIntStateOf(0)
var orderScreenScrollOffset: MutableIntState = mutableIntStateOf(0)

/**
 * Hilt builds it with the four interactors. All coroutines run in viewModelScope, so they stop
 * when the view model is cleared.
 */
@HiltViewModel
class OrdersViewModel @Inject constructor(
    private val delayedOrderInteractor: DelayedOrderInteractor,
    private val freeOrderInteractor: FreeOrderInteractor,
    private val historyOrderInteractor: HistoryOrderInteractor,
    private val driverInteractor: DriverInteractor,
) : ViewModel() {

    /**
     * Holds the settings returned by driverInteractor in bind. It stays null if that call returns
     * null.
     */
    private var driverSettings: DriverSettings? = null

    /**
     * Handle on the reload flow started by startTimer. cancelTimer cancels it and sets it back to
     * null.
     */
    private var jobTimer: Job? = null

    /**
     * Choices for the class filter. bind fills it with an entry of id 0 named "Все", followed by
     * the classes from driver settings. classAuto starts at 0, which matches that first entry.
     */
    val arrayAutoClass = mutableStateListOf<AutoClass>()
    /**
     * Class id sent by every fetch. bind overwrites it unless it is passed -1.
     */
    val classAuto = mutableIntStateOf(0)
    /**
     * bind keeps the current value when it is passed -1.
     */
    val selectedTag = mutableIntStateOf(0)
    /**
     * True from the start of loadOrders until the fetch coroutine finishes, whether the result is
     * null or not.
     */
    val isRefreshing = mutableStateOf(false)

    /**
     * Stores the today choice under the key for the current mode. HistoryOrderState and NonState
     * store nothing.
     */
    private fun setTodaySelected(isSelected: Boolean) {
        when(orderState.value) {
            OrderState.PreOrderState -> PrefHelper.Work.isPreOrderTodaySelected = isSelected
            OrderState.CurrentOrderState -> PrefHelper.Work.isCurrentOrderTodaySelected = isSelected
            OrderState.MyOrderState -> PrefHelper.Work.isMyOrderTodaySelected = isSelected
            else -> {}
        }
    }

    /**
     * Stores the tomorrow choice in the same way as setTodaySelected.
     */
    private fun setTomorrowSelected(isSelected: Boolean) {
        when(orderState.value) {
            OrderState.PreOrderState -> PrefHelper.Work.isPreOrderTomorrowSelected = isSelected
            OrderState.CurrentOrderState -> PrefHelper.Work.isCurrentOrderTomorrowSelected = isSelected
            OrderState.MyOrderState -> PrefHelper.Work.isMyOrderTomorrowSelected = isSelected
            else -> {}
        }
    }

    /**
     * Returns false for modes that have no stored choice.
     */
    private fun isTomorrowSelectedPref(): Boolean {
        return when(orderState.value) {
            OrderState.PreOrderState -> PrefHelper.Work.isPreOrderTomorrowSelected
            OrderState.CurrentOrderState -> PrefHelper.Work.isCurrentOrderTomorrowSelected
            OrderState.MyOrderState -> PrefHelper.Work.isMyOrderTomorrowSelected
            else -> false
        }
    }

    /**
     * Returns false for modes that have no stored choice.
     */
    private fun isTodaySelectedPref(): Boolean {
        return when(orderState.value) {
            OrderState.PreOrderState -> PrefHelper.Work.isPreOrderTodaySelected
            OrderState.CurrentOrderState -> PrefHelper.Work.isCurrentOrderTodaySelected
            OrderState.MyOrderState -> PrefHelper.Work.isMyOrderTodaySelected
            else -> false
        }
    }

    /**
     * After every quarter of Const.Universal.ONE_MINUTE, saves the list's first visible item index
     * and offset, then reloads. History mode skips both steps but keeps ticking. If anything in
     * the flow throws, catch stops it and cancelTimer clears the handle.
     */
    fun startTimer(state: LazyListState) {
        jobTimer = flow {
            while (true) {
                delay(Const.Universal.ONE_MINUTE / 4)
                emit(Unit)
            }
        }.onEach {
            // Если режим Истории тайминг не работает
            if (orderState.value != OrderState.HistoryOrderState) {
                // Read before loadOrders, so the saved position belongs to the list as it was
                // before new data arrived.
                orderScreenScrollIndex.intValue = state.firstVisibleItemIndex
                orderScreenScrollOffset.intValue = state.firstVisibleItemScrollOffset
                loadOrders()
            }
        }.catch {
            cancelTimer()
        }.launchIn(viewModelScope)
        // launchIn has already started the job, so this call returns false and has no effect.
        jobTimer?.start()
    }

    fun cancelTimer() {
        jobTimer?.cancel()
        jobTimer = null
    }

    /**
     * Stops only the periodic reload. A later bind starts it again.
     */
    fun unbind() {
        cancelTimer()
    }

    /**
     * Holds the result of whichever fetch finished last. It is a StateFlow, so an equal list does
     * not notify collectors again.
     */
    val orderList = MutableStateFlow<List<OrderShortNew>>(emptyList())
    /**
     * NONE until the first load, SKELETON while loading, then CONTENT, EMPTY, or ERROR when the
     * interactor returns null.
     */
    val orderListStatus = mutableStateOf(NetworkStatus.NONE)

    /**
     * bind loads these from preferences. After setTodayFilter or setTomorrowFilter, at most one of
     * the two is true.
     */
    var isTodaySelected = mutableStateOf(false)
    var isTomorrowSelected = mutableStateOf(false)

    /**
     * Uses the dates, district and class as they are at the moment of the call. In NonState
     * nothing is launched, so isRefreshing stays true and the status stays SKELETON. Each call
     * launches its own coroutine, so when the timer and a manual refresh overlap, the one that
     * finishes last sets the list.
     */
    fun loadOrders() {
        isRefreshing.value = true
        orderListStatus.value = NetworkStatus.SKELETON
        when (orderState.value) {
            OrderState.MyOrderState -> {
                getMyDelayedOrders(startDate.longValue, endDate.longValue, classAuto.intValue)
            }
            OrderState.PreOrderState -> {
                getFreeDelayedOrders(districtId.intValue, startDate.longValue, endDate.longValue, classAuto.intValue)
            }
            OrderState.CurrentOrderState -> {
                // Current orders send only the class filter, never the date range.
                getFreeOrders(classAuto.intValue)
            }
            OrderState.HistoryOrderState -> {
                getHistoryOrders(startDate.longValue, endDate.longValue, classAuto.intValue)
            }
            else -> Unit
        }
    }

    /**
     * Range runs from one day before now to one day after. Called at noon on the 10th, it gives
     * noon on the 9th to noon on the 11th.
     */
    private fun currentOrderState() {
        if (orderState.value == OrderState.CurrentOrderState) {
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -1)
            startDate.longValue = today.timeInMillis

            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DATE, 1)
            endDate.longValue = tomorrow.timeInMillis
        }
    }
    /**
     * Range runs from 30 days before now to one day after, at the same time of day.
     */
    private fun historyOrderState() {
        if (orderState.value == OrderState.HistoryOrderState) {
            val start = Calendar.getInstance()
            start.add(Calendar.DATE, -30)
            startDate.longValue = start.timeInMillis

            val end = Calendar.getInstance()
            end.add(Calendar.DATE, 1)
            endDate.longValue = end.timeInMillis
        }
    }

    /**
     * Range runs from one day before now to 30 days after, at the same time of day.
     */
    private fun preOrderMyOrderState() {
        if (orderState.value == OrderState.PreOrderState || orderState.value == OrderState.MyOrderState) {
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -1)
            startDate.longValue = today.timeInMillis

            val thirty = Calendar.getInstance()
            thirty.add(Calendar.DATE, 30)
            endDate.longValue = thirty.timeInMillis
        }
    }

    /**
     * The class list reload runs in its own coroutine and is not awaited, so the first load can
     * start before it finishes. For pre-orders and my orders, a stored today or tomorrow choice
     * narrows the range to that day. Otherwise clearFilterDate applies the mode's default range.
     * History always gets its 30-day range, and current orders keep whatever dates they already
     * had.
     */
    fun bind(orderState: OrderState, preAutoClass: Int, preSelectedTag: Int, state: LazyListState) {

        viewModelScope.launch {
            // Cleared first so that repeated binds do not add duplicate entries.
            this@OrdersViewModel.arrayAutoClass.clear()

            if (preAutoClass != -1)
                classAuto.intValue = preAutoClass

            if (preSelectedTag != -1)
                selectedTag.intValue = preSelectedTag

            // If the settings or their autoClasses are null, the list stays empty.
            driverInteractor.driverSettings()?.let { settings ->
                driverSettings = settings
                settings.autoClasses?.let {
                    this@OrdersViewModel.arrayAutoClass.add(AutoClass(id = 0, name = "Все"))
                    this@OrdersViewModel.arrayAutoClass.addAll(it.toList())
                }
            }
        }

        this.orderState.value = orderState
        isTodaySelected.value = isTodaySelectedPref()
        isTomorrowSelected.value = isTomorrowSelectedPref()
        // If neither stored choice applies, clearFilterDate in the else branch below sets this
        // back to false.
        isTodayTomorrowFilterDate.value = true

        if (orderState == OrderState.PreOrderState || orderState == OrderState.MyOrderState) {
            when {
                // If both stored flags are true, today wins.
                isTodaySelected.value -> {
                    val today = Calendar.getInstance()
                    startDate.longValue = today.timeInMillis
                    endDate.longValue =  today.timeInMillis
                }
                isTomorrowSelected.value -> {
                    val tomorrow = Calendar.getInstance()
                    tomorrow.add(Calendar.DATE, 1)
                    startDate.longValue = tomorrow.timeInMillis
                    endDate.longValue = tomorrow.timeInMillis
                }
                else -> {
                    clearFilterDate()
                }
            }
        }

        if (orderState == OrderState.HistoryOrderState) {
            historyOrderState()
        }

        // The first tick comes only after the timer's delay, so the call below is what gives the
        // immediate load.
        startTimer(state)
        loadOrders()
    }

    /**
     * Only the pre-order fetch sends it.
     */
    val districtId = mutableIntStateOf(0)
    /**
     * Starts as UTC midnight of the first day of this month through today. bind replaces it for
     * pre-order, my-order and history modes.
     */
    val startDate = mutableLongStateOf(MaterialDatePicker.thisMonthInUtcMilliseconds())
    val endDate = mutableLongStateOf(MaterialDatePicker.todayInUtcMilliseconds())

    /**
     * Set by every setFilterDate call, including those made by the today and tomorrow filters.
     * clearFilterDate resets it.
     */
    val isSetFilterDate = mutableStateOf(false)

    val isTodayTomorrowFilterDate = mutableStateOf(false)

    val filterString: String
        get() = DateHelper.parseFilter(startDate.longValue) + " - " + DateHelper.parseFilter(endDate.longValue)

    /**
     * Returns the androidx Pair type that MaterialDatePicker uses for range selections.
     */
    val pairFilterDate: Pair<Long, Long>
        get() = Pair(startDate.longValue, endDate.longValue)

    /**
     * A null argument leaves that end unchanged, and the flag is set even when both are null.
     * Nothing reloads here: loadOrders must be called, or the next timer tick does it outside
     * history mode.
     */
    fun setFilterDate(startDate: Long?, endDate: Long?) {
        if (startDate != null) {
            this.startDate.longValue = startDate
        }
        if (endDate != null) {
            this.endDate.longValue = endDate
        }
        isSetFilterDate.value = true
    }

    /**
     * Toggles today, turns tomorrow off and stores both for the current mode. Turning today on
     * sets both ends of the range to now. Turning it off calls clearFilterDate, which finds both
     * flags false and restores the mode's default range.
     */
    fun setTodayFilter() {
        isTodaySelected.value = !isTodaySelected.value
        setTodaySelected(isTodaySelected.value)
        isTomorrowSelected.value = false
        setTomorrowSelected(isTomorrowSelected.value)
        isTodayTomorrowFilterDate.value = true

        if (isTodaySelected.value) {
            val today = Calendar.getInstance()
            setFilterDate(today.timeInMillis, today.timeInMillis)
        } else
            clearFilterDate()
    }

    /**
     * Works like setTodayFilter, but turning tomorrow on sets both ends to this time tomorrow.
     */
    fun setTomorrowFilter() {
        isTodaySelected.value = false
        setTodaySelected(isTodaySelected.value)
        isTomorrowSelected.value = !isTomorrowSelected.value
        setTomorrowSelected(isTomorrowSelected.value)
        isTodayTomorrowFilterDate.value = true

        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DATE, 1)
        if (isTomorrowSelected.value)
            setFilterDate(tomorrow.timeInMillis, tomorrow.timeInMillis)
        else
            clearFilterDate()
    }

    /**
     * Resets both flags. With today selected, setTodayFilter toggles today to false, stores that,
     * and calls back here, where the defaults are then applied. So this clears a today or tomorrow
     * choice instead of keeping it.
     */
    fun clearFilterDate() {
        isSetFilterDate.value = false
        isTodayTomorrowFilterDate.value = false
        if (isTodaySelected.value) {
            setTodayFilter()
        } else if (isTomorrowSelected.value) {
            setTomorrowFilter()
        } else {
            // Each helper checks orderState itself, so exactly one applies, or none in NonState.
            preOrderMyOrderState()
            currentOrderState()
            historyOrderState()
        }
    }

    /**
     * A null result counts as failure: the status becomes ERROR and orderList keeps its old
     * contents. A non-null list replaces orderList, and an empty one gives EMPTY.
     */
    private fun getMyDelayedOrders(startDate: Long, endDate: Long, classAuto: Int) {
        viewModelScope.launch {
            val list = delayedOrderInteractor.getMyDelayedOrders(startDate, endDate, classAuto)
            if (orderState.value != OrderState.MyOrderState) return@launch

            list?.let {
                this@OrdersViewModel.orderList.emit(it)
                if (it.isNotEmpty()) {
                    this@OrdersViewModel.orderListStatus.value = NetworkStatus.CONTENT
                } else {
                    this@OrdersViewModel.orderListStatus.value = NetworkStatus.EMPTY
                }
                this@OrdersViewModel.isRefreshing.value = false
            } ?: run {
                this@OrdersViewModel.orderListStatus.value = NetworkStatus.ERROR
                this@OrdersViewModel.isRefreshing.value = false
            }
        }
    }

    /**
     * Handles the result the same way as getMyDelayedOrders, and also sends districtId.
     */
    private fun getFreeDelayedOrders(districtId: Int, startDate: Long, endDate: Long, classAuto: Int){
        viewModelScope.launch {
            val list = freeOrderInteractor.getFreeDelayedOrders(districtId, startDate, endDate, classAuto)
            if (orderState.value != OrderState.PreOrderState) return@launch

            list?.let {
                this@OrdersViewModel.orderList.emit(it)
                if (it.isNotEmpty()) {
                    this@OrdersViewModel.orderListStatus.value = NetworkStatus.CONTENT
                } else {
                    this@OrdersViewModel.orderListStatus.value = NetworkStatus.EMPTY
                }
                this@OrdersViewModel.isRefreshing.value = false
            } ?: run {
                this@OrdersViewModel.orderListStatus.value = NetworkStatus.ERROR
                this@OrdersViewModel.isRefreshing.value = false
            }
        }
    }

    /**
     * The interactor returns a wrapper, and only its orders list is emitted and checked for
     * emptiness.
     */
    private fun getHistoryOrders(startDate: Long, endDate: Long, classAuto: Int) {
        viewModelScope.launch {
            val osn = historyOrderInteractor.getHistoryOrders(startDate, endDate, classAuto)
            if (orderState.value != OrderState.HistoryOrderState) return@launch

            osn?.let {
                this@OrdersViewModel.orderList.emit(osn.orders)
                if (it.orders.isNotEmpty()) {
                    this@OrdersViewModel.orderListStatus.value = NetworkStatus.CONTENT
                } else {
                    this@OrdersViewModel.orderListStatus.value = NetworkStatus.EMPTY
                }
                this@OrdersViewModel.isRefreshing.value = false
            } ?: run {
                this@OrdersViewModel.orderListStatus.value = NetworkStatus.ERROR
                this@OrdersViewModel.isRefreshing.value = false
            }
        }
    }

    /**
     * Passes null for the first two parameters, so only the class filter applies.
     */
    private fun getFreeOrders(classAuto: Int){
        viewModelScope.launch {
            val list = freeOrderInteractor.getFreeOrders(null, null, classAuto)
            if (orderState.value != OrderState.CurrentOrderState) return@launch

            list?.let {
                this@OrdersViewModel.orderList.emit(it)
                if (it.isNotEmpty()) {
                    this@OrdersViewModel.orderListStatus.value = NetworkStatus.CONTENT
                } else {
                    this@OrdersViewModel.orderListStatus.value = NetworkStatus.EMPTY
                }
                this@OrdersViewModel.isRefreshing.value = false
            } ?: run {
                this@OrdersViewModel.orderListStatus.value = NetworkStatus.ERROR
                this@OrdersViewModel.isRefreshing.value = false
            }
        }
    }

    /**
     * Current mode, starting as NonState until bind sets it. Every when in this class branches on
     * it.
     */
    var orderState: MutableState<OrderState> = mutableStateOf(OrderState.NonState)
}

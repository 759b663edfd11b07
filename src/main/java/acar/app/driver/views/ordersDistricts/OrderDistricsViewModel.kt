/*
 * Holds the state for a screen listing pre-order districts: a car-class filter, a date range with
 * today/tomorrow shortcuts, and the fetched district list with its load status. bind fills the
 * class list from driver settings and forces PreOrderState. It restores the today/tomorrow toggles
 * from PrefHelper, sets the date range from them, fetches once, and starts a repeating refetch
 * timer. The toggles write back to PrefHelper and reset the range. Clearing them falls back to a
 * window from yesterday to thirty days ahead. getDelayedOrdersDistricts reads startDate, endDate
 * and classAuto when called, so they must be set first; unbind stops the timer.
 */
package acar.app.driver.views.ordersDistricts

import acar.app.driver.interactor.DelayedOrderInteractor
import acar.app.driver.interactor.DriverInteractor
import acar.app.driver.model.OrderState
import acar.app.driver.utils.Const
import acar.app.driver.utils.DateHelper
import acar.app.driver.utils.NetworkStatus
import acar.app.driver.utils.PrefHelper
import acar.app.network.models.AutoClass
import acar.app.network.models.OrderDistrict

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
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
 * Holds global observable scroll index and offset states, both starting at zero.
 */
var orderDistricsScrollIndex: MutableIntState = mutableIntStateOf(0)
var orderDistricsScrollOffset: MutableIntState = mutableIntStateOf(0)

@HiltViewModel
class OrderDistricsViewModel @Inject constructor(
    private val driverInteractor: DriverInteractor,
    private val delayedOrderInteractor: DelayedOrderInteractor,
) : ViewModel() {

    /**
     * Handle for the periodic refetch flow started in startTimer; null when no timer is running.
     */
    private var jobTimer: Job? = null

    val arrayAutoClass = mutableStateListOf<AutoClass>()
    /**
     * Class id sent with the district request; 0 matches the "Все" entry that bind puts first in
     * arrayAutoClass.
     */
    val classAuto = mutableIntStateOf(0)

    val selectedTag = mutableIntStateOf(0)

    /**
     * Class id picked in the filter row's tags; -1 while none is picked.
     */
    var selectedTagId = -1

    val districtsList = MutableStateFlow<List<OrderDistrict>>(listOf())
    val districsListStatus = mutableStateOf(NetworkStatus.SKELETON)

    val isRefreshing = mutableStateOf(false)

    var isTodaySelected = mutableStateOf(false)
    var isTomorrowSelected = mutableStateOf(false)
    var orderState = mutableStateOf(OrderState.NonState)

    /**
     * Defaults are the start of the current month and today in UTC milliseconds, but bind
     * overwrites both before the first fetch.
     */
    val startDate = mutableLongStateOf(MaterialDatePicker.thisMonthInUtcMilliseconds())
    val endDate = mutableLongStateOf(MaterialDatePicker.todayInUtcMilliseconds())

    val isSetFilterDate = mutableStateOf(false)


    /**
     * Built from the live start and end values each time it is read, in the androidx Pair form
     * that MaterialDatePicker range selection uses.
     */
    val pairFilterDate: Pair<Long, Long> get() = Pair(startDate.longValue, endDate.longValue)

    /**
     * A null argument leaves that bound unchanged, but the filter is flagged as set either way.
     */
    fun setFilterDate(startDate: Long? = null, endDate: Long? = null) {
        if (startDate != null) this.startDate.longValue = startDate
        if (endDate != null) this.endDate.longValue = endDate
        isSetFilterDate.value = true
    }

    val isTodayTomorrowFilterDate = mutableStateOf(false)

    /**
     * Only PreOrderState has a stored choice; every other state reports false.
     */
    private fun isTodaySelected(): Boolean {
        return when (orderState.value) {
            OrderState.PreOrderState -> PrefHelper.Work.isPreOrderTodaySelected
            OrderState.MyOrderState,
            OrderState.CurrentOrderState,
            OrderState.HistoryOrderState,
            OrderState.NonState -> false
        }
    }

    private fun isTomorrowSelected(): Boolean {
        return when (orderState.value) {
            OrderState.PreOrderState -> PrefHelper.Work.isPreOrderTomorrowSelected
            OrderState.MyOrderState,
            OrderState.CurrentOrderState,
            OrderState.HistoryOrderState,
            OrderState.NonState -> false
        }
    }
    fun bind(
        lazyListState: LazyListState
    ) {
        viewModelScope.launch {
            arrayAutoClass.clear()
            // If driver settings or their auto classes are null, the list stays empty, because it
            // was cleared above and the "Все" entry is never added.
            val driverSettings = driverInteractor.driverSettings() ?: return@launch
            val autoClasses = driverSettings.autoClasses ?: return@launch
            arrayAutoClass.add(AutoClass(0, "Все"))
            arrayAutoClass.addAll(autoClasses.toList())
        }

        // The state is forced before the toggles are read, so the PreOrderState preferences are
        // always the ones restored.
        orderState.value = OrderState.PreOrderState
        isTodaySelected.value = isTodaySelected()
        isTomorrowSelected.value = isTomorrowSelected()

        // This is reset to false when the else branch below reaches clearFilterDate.
        isTodayTomorrowFilterDate.value = true

        if (orderState.value == OrderState.PreOrderState) {


            // Today wins if both stored flags are true. The range starts and ends at the same
            // instant, for example now to now.
            if (isTodaySelected.value) {
                val today = Calendar.getInstance()
                startDate.longValue = today.timeInMillis
                endDate.longValue = today.timeInMillis
            } else if (isTomorrowSelected.value) {
                val tomorrow = Calendar.getInstance()
                tomorrow.add(Calendar.DAY_OF_MONTH, 1)
                startDate.longValue = tomorrow.timeInMillis
                endDate.longValue = tomorrow.timeInMillis
            } else {
                clearFilterDate()

            }

        }

        // Fetches once immediately, because the timer's first tick only fires after its first
        // delay.
        getDelayedOrdersDistricts()

        startTimer(lazyListState)

    }

    private fun setTodaySelected(value: Boolean) {
        when (orderState.value) {
            OrderState.PreOrderState -> PrefHelper.Work.isPreOrderTodaySelected = value
            OrderState.MyOrderState,
            OrderState.CurrentOrderState,
            OrderState.HistoryOrderState,
            OrderState.NonState -> {
            }
        }
    }

    /**
     * Tapping once turns today on and tomorrow off and sets the range to now–now. Tapping again
     * turns today off, and clearFilterDate then finds neither flag set and applies the
     * yesterday-to-thirty-days window.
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
        } else clearFilterDate()
    }

    /**
     * Mirrors setTodayFilter with the range moved one day ahead; turning tomorrow off goes through
     * clearFilterDate to the default window.
     */
    fun setTomorrowFilter() {
        isTodaySelected.value = false
        setTodaySelected(isTodaySelected.value)

        isTomorrowSelected.value = !isTomorrowSelected.value
        setTomorrowSelected(isTomorrowSelected.value)

        isTodayTomorrowFilterDate.value = true

        if (isTomorrowSelected.value) {
            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DAY_OF_MONTH, 1)
            setFilterDate(tomorrow.timeInMillis, tomorrow.timeInMillis)
        } else clearFilterDate()
    }

    /**
     * Unlike setTodaySelected, this also stores the flag for MyOrderState and CurrentOrderState.
     */
    private fun setTomorrowSelected(value: Boolean) {
        when (orderState.value) {
            OrderState.PreOrderState -> PrefHelper.Work.isPreOrderTomorrowSelected = value
            OrderState.MyOrderState -> PrefHelper.Work.isMyOrderTomorrowSelected = value
            OrderState.CurrentOrderState -> PrefHelper.Work.isCurrentOrderTomorrowSelected = value
            OrderState.HistoryOrderState,
            OrderState.NonState -> {

            }
        }
    }

    /**
     * If a shortcut is still on, calling its toggle turns it off. That toggle then calls back here
     * with both flags false, so the recursion stops after one level and ends in
     * preOrderMyOrderState.
     */
    fun clearFilterDate() {
        isSetFilterDate.value = false

        isTodayTomorrowFilterDate.value = false

        if (isTodaySelected.value) {
            setTodayFilter()
        } else if (isTomorrowSelected.value) {
            setTomorrowFilter()
        } else preOrderMyOrderState()
    }

    /**
     * Outside PreOrderState the range is left as it was. Both bounds keep the current time of day,
     * shifted by −1 and +30 days.
     */
    private fun preOrderMyOrderState() {
        if (orderState.value == OrderState.PreOrderState) {
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DAY_OF_MONTH, -1) // -1 день
            startDate.longValue = yesterday.timeInMillis


            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DAY_OF_MONTH, 30) // 30 дней вперед
            endDate.longValue = tomorrow.timeInMillis

        }
    }

    /**
     * Each tick waits first and then emits, so refetches start one delay after the call.
     */
    fun startTimer(lazyListState: LazyListState) {
        jobTimer = flow {
            while (true) {
                delay(Const.Universal.ONE_MINUTE / 4)
                emit(Unit)
            }
        }.onEach {
            // Saves the first visible item and its offset before refetching, so the list position
            // can be restored after new data arrives.
            orderDistricsScrollIndex.intValue = lazyListState.firstVisibleItemIndex
            orderDistricsScrollOffset.intValue = lazyListState.firstVisibleItemScrollOffset
            getDelayedOrdersDistricts()
        }.catch {
            cancelTimer()
        }.launchIn(viewModelScope)
        jobTimer?.start()
    }

    fun cancelTimer() {
        jobTimer?.cancel()
        jobTimer = null
    }

    fun unbind() {
        cancelTimer()
    }

    /**
     * Both bounds are formatted with DateHelper.parseFilter and joined with " - ".
     */
    val filterString: String
        get() {
            val start = DateHelper.parseFilter(startDate.longValue)
            val end = DateHelper.parseFilter(endDate.longValue)
            return "$start - $end"
        }

    /**
     * Applies one date choice (cleared, today or tomorrow), then fetches the districts again.
     */
    fun getAllOrders(isClearDate: Boolean, isToday: Boolean, isTomorrow: Boolean) {
        when {
            isClearDate -> clearFilterDate()
            isToday -> setTodayFilter()
            isTomorrow -> setTomorrowFilter()
        }
        getDelayedOrdersDistricts()
    }

    fun getDelayedOrdersDistricts() {

        // The status goes to SKELETON before every request, periodic ones included, so the
        // placeholder shows during each refresh.
        isRefreshing.value = true
        districsListStatus.value = NetworkStatus.SKELETON

        viewModelScope.launch {
            val districts = delayedOrderInteractor.getDelayedOrdersDistricts(
                startDate.longValue,
                endDate.longValue,
                classAuto.intValue
            )
            // A null result is treated as a failure. The earlier list stays in districtsList and
            // only the status changes to ERROR.
            if (districts == null) {
                districsListStatus.value = NetworkStatus.ERROR
                isRefreshing.value = false
            } else {
                districtsList.emit(districts)
                // A non-null empty list shows as EMPTY rather than as an error.
                districsListStatus.value =
                    if (districts.isEmpty()) NetworkStatus.EMPTY else NetworkStatus.CONTENT
                isRefreshing.value = false
            }

        }
    }
}

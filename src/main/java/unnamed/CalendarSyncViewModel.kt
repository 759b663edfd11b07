/*
 * Loads schedule periods for a date window and exposes them to the UI, either as the full schedule
 * in uiStatus or as one selected master's schedule in masterSchedule. The window comes from mode,
 * and the server filter comes from filter. Each load also reads a set of ids from dataSource and
 * publishes it through scrollHeight. Both onStart overloads turn the loading flag on, fetch, emit,
 * run their callbacks, then turn it off. After the first finished load, isRefreshing stays true,
 * so later loads leave the loading flag alone at the start. The two-argument onStart falls back to
 * the full schedule when the selected master has no periods.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarSyncViewModel(
    private val scheduleSource: OrderRepository,
    private val dataSource: DataSource
) : BaseViewModel(persistentListOf()) {

    private val isRefreshing = mutableStateOf(false)
    private val mode = mutableIntStateOf(0)
    /**
     * Makes bindColumnScroll run its body only once for the life of this view model.
     */
    private var hasCreatedInitialState = false
    private var orderJob: Job? = null
    private var refreshJob: Job? = null
    private var dateJob: Job? = null
    private val _uiStatus = MutableStateFlow<ImmutableList<Period>>(persistentListOf())
    private val _savedScrollState = MutableStateFlow<ImmutableSet<Long>>(persistentSetOf())
    private val selectedMaster = mutableStateOf<Selection?>(null)
    private val pendingMaster = mutableStateOf<Selection?>(null)
    val uiStatus: StateFlow<ImmutableList<Period>> = _uiStatus.asStateFlow()
    val scrollHeight: StateFlow<ImmutableSet<Long>> = _savedScrollState.asStateFlow()

    override fun onDateSelected(date: Long, listener: SelectListener) {
        // Cancels the lookup still running for an earlier date, so a slow earlier day cannot reach
        // the listener after a newer one.
        dateJob?.cancel()
        dateJob = viewModelScope.launch {
            listener.onSelected(scheduleSource.getDay(date))
        }
    }

    override suspend fun selectFilter(filter: Int) {
        if (this.filter.intValue != filter) {
            this.filter.intValue = filter
            // A new filter only reloads the full schedule when no master is selected; a master's
            // schedule is left as it is until the next refresh.
            if (selectedMaster() == null) {
                onStart {}
            }
        }
    }

    override fun loadOrder(id: Long, onLoaded: (Any?) -> Unit) {
        viewModelScope.launch {
            onLoaded(scheduleSource.getOrder(id))
        }
    }

    override fun refresh(onFirstLoad: () -> Unit, onComplete: () -> Unit) {
        // Only the latest refresh keeps running; an earlier one is cancelled mid-load.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            if (selectedMaster() == null) {
                onStart { onComplete() }
            } else {
                onStart(onFirstLoad, onComplete)
            }
        }
    }

    override fun onRangeSelected(
        from: Long?,
        to: Long?,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
    }

    fun selectedMaster(): Selection? {
        return selectedMaster.value
    }

    suspend fun bindColumnScroll(mode: Int, forcedReload: Boolean) {
        if (hasCreatedInitialState) return
        hasCreatedInitialState = true

        if (this.mode.intValue != mode) {
            if (forcedReload) this.mode.intValue = mode
            // Holds true when the master schedule flow's current value is null or empty. In that
            // case pendingMaster keeps whatever selection it held before.
            val keepPreviousList = (masterSchedule.first() ?: emptyList()).isEmpty()
            if (!keepPreviousList) {
                pendingMaster.value = this.selectedMaster()
            }
            if (pendingMaster.value != null) {
                selectedMaster.value = pendingMaster.value
            }
            if (this.selectedMaster() == null) {
                onStart {}
            }
            // With no master selected, this overload calls its completion at once, so
            // setLoading(false) still runs.
            onStart({}) {
                setLoading(false)
            }
        } else {
            // A forced reload with an unchanged mode always switches to mode 2, the one-month
            // window.
            if (forcedReload) this.mode.intValue = 2

            if (this.selectedMaster() == null) {
                onStart {
                    setLoading(false)
                }
            } else {
                onStart({}) {
                    setLoading(false)
                }
            }
        }
    }

    suspend fun onStart(eventCallback: () -> Unit) {
        if (!isRefreshing.value) {
            setLoading(true)
        }

        // Mode 1 gives a zero-length window at the same time tomorrow. Mode 2 runs from now to one
        // month later, and Calendar clamps the end, so Jan 31 ends on Feb 28 or 29. Any other mode
        // gives start equal to end, at now.
        val cal = Calendar.getInstance()
        if (mode.intValue == 1) {
            cal.add(Calendar.DATE, 1)
        }
        val startTime = cal.timeInMillis
        if (mode.intValue == 2) {
            cal.add(Calendar.MONTH, 1)
        }
        val endTime = cal.timeInMillis

        val schedule = scheduleSource.getSchedule(
            startTime,
            endTime,
            filter.intValue
        ) ?: persistentListOf()
        // The list is cleared before the new one is set, so the value changes even when the new
        // schedule equals the previous one.
        _uiStatus.emit(persistentListOf())
        _uiStatus.emit(schedule)

        // The dataSource read runs on the IO dispatcher, then the flow updates resume on the
        // calling context.
        val complete = withContext(Dispatchers.IO) {
            dataSource.get()
        }

        _savedScrollState.emit(persistentSetOf())
        _savedScrollState.emit(complete.toImmutableSet())
        eventCallback()
        // Marks the first load as done, so later loads skip setLoading(true).
        isRefreshing.value = true
        setLoading(false)
    }

    suspend fun onStart(
        onFirstLoad: () -> Unit,
        onComplete: () -> Unit
    ) {
        // With no master selected there is nothing to fetch, so only onComplete runs and loading
        // state is untouched.
        if (selectedMaster() == null) {
            onComplete()
            return
        }
        val master = selectedMaster() ?: return

        if (!isRefreshing.value) {
            setLoading(true)
        }

        val c = Calendar.getInstance()
        if (mode.intValue == 1) {
            c.add(Calendar.DATE, 1)
        }
        val startTime = c.timeInMillis
        if (mode.intValue == 2) {
            c.add(Calendar.MONTH, 1)
        }
        val endTime = c.timeInMillis
        val s = scheduleSource.getScheduleFor(
            id = master.id,
            begin = startTime,
            end = endTime,
            selectedMode = filter.intValue
        ) ?: persistentListOf()

        masterSchedule.emit(persistentListOf())
        masterSchedule.emit(s)

        val list = withContext(Dispatchers.IO) {
            dataSource.get()
        }

        _savedScrollState.emit(list.toImmutableSet())

        // No schedule for the selected master: fall back to the full schedule
        if (s.isEmpty()) {
            // Clearing the selection makes the full-schedule load below run. That load sets
            // isRefreshing, so onFirstLoad is then skipped.
            selectedMaster.value = null
            onStart {}
        }

        if (!isRefreshing.value) {
            onFirstLoad()
        }

        onComplete()

        isRefreshing.value = true
        setLoading(false)
    }
}

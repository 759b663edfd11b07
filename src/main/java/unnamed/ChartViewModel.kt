/*
 * Loads profit chart data for the current period and exposes it to the UI as a StateFlow of
 * RespondState that starts as Idle. reload is the entry point. It cancels any earlier load and
 * starts a new coroutine in viewModelScope inside withWakeLock. That coroutine passes loadChart
 * and the loading flag to bindWith on the state flow.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChartViewModel(
    private val repository: DriverApi
) : BaseRepository() {
    private val chartConfig = ChartConfig(4)

    private val _isProfitLoading = mutableStateOf(false)

    private val _period = mutableStateOf(StatsPeriod.Week)

    private val pageStats = PageStats(0)

    private val _periodLabel = mutableStateOf("")

    private val _uiState = MutableStateFlow<RespondState<Array<ProfitGraph>>>(RespondState.Idle)

    val uiState = _uiState.asStateFlow()

    private val _periodRange = mutableStateOf(PeriodRange("", ""))

    private val _selectedValue = mutableStateOf("")

    private var profitJob: Job? = null

    // Returns null when the request fails or the result holds a failure.
    private suspend fun loadChart() = try {
        // The request uses the selected period's code and pageStats.count(), and getOrThrow turns
        // a failed Result into an exception that the catch below maps to null.
        repository.getProfitStats(_period.value.code, pageStats.count()).getOrThrow()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a job cancelled by reload ends instead of being
        // reported as a null result.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun reload() {
        // The earlier job is cancelled first, so an older load still in flight does not run
        // alongside the new one.
        profitJob?.cancel()
        profitJob = viewModelScope.launch {
            withWakeLock {
                _uiState.bindWith(_isProfitLoading, ::loadChart)
            }
        }
    }
}

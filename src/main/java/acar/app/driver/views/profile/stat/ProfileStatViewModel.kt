/*
 * Holds profit statistics for a chosen period and page, loads them through DriverInteractor and
 * turns them into bar chart data. Period and page are plain fields mutated by setPeriod,
 * onBackClick and onNextClick; nothing loads until selectTag or bind runs, and the fields are read
 * at fetch time, so callers change them first and then call selectTag. A successful fetch emits
 * statistics first and chart data right after. Failed fetches emit nothing, so both flows keep
 * their last values.
 */
package acar.app.driver.views.profile.stat

import acar.app.driver.R
import acar.app.driver.interactor.DriverInteractor
import acar.app.network.models.ProfitStats

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import co.yml.charts.axis.AxisData
import co.yml.charts.axis.DataCategoryOptions
import co.yml.charts.common.model.Point
import co.yml.charts.ui.barchart.models.BarChartData
import co.yml.charts.ui.barchart.models.BarData
import co.yml.charts.ui.barchart.models.BarStyle
import co.yml.charts.ui.barchart.models.SelectionHighlightData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileStatViewModel @Inject constructor(
    private val driverInteractor: DriverInteractor
) : ViewModel() {
    /**
     * Null until the first non-null fetch result; later null results are ignored.
     */
    private val _statistics = MutableStateFlow<ProfitStats?>(null)
    val statistics: StateFlow<ProfitStats?> = _statistics.asStateFlow()

    /**
     * Null until prepBarChart finishes once; the screen shows the chart section only after this is
     * set.
     */
    private var _barChartData = MutableStateFlow<BarChartData?>(null)
    var barChartData: StateFlow<BarChartData?> = _barChartData.asStateFlow()

    /**
     * Tag index: 0, 1 and 2 select the three periods; any other value is sent as "week".
     */
    private var period: Int = 0

    /**
     * Page offset passed to the interactor; kept at 0 or above by onBackClick and reset by
     * setPeriod.
     */
    private var selectPage: Int = 0

    /**
     * Loads the current period and page, which are 0 and 0 unless changed before the call.
     */
    fun bind(context: Context) {
        selectTag(context)
    }

    /**
     * For example, getPeriod(1) returns "month" and getPeriod(7) falls back to "week".
     */
    private fun getPeriod(tag: Int): String =
        when (tag) {
            0 -> "week"
            1 -> "month"
            2 -> "year"
            else -> "week"
        }


    /**
     * Returns at once; each call starts its own fetch, and results are emitted in the order
     * fetches complete.
     */
    fun selectTag(context: Context) {
        viewModelScope.launch {
            driverStat(context)
        }
    }

    /**
     * Resets the page so a new period starts from page 0; does not fetch on its own.
     */
    fun setPeriod(period: Int) {
        this.period = period
        selectPage = 0
    }

    fun onBackClick() {
        if (selectPage > 0) {
            selectPage--
        } else {
            selectPage = 0
        }
    }

    fun onNextClick() {
        selectPage++
    }

    /**
     * The period and page are read when the inner coroutine starts, not when selectTag was called.
     */
    private fun driverStat(context: Context) {
        viewModelScope.launch {
            val stat = driverInteractor.driverStat(getPeriod(period), selectPage) {

            }
            // A null result leaves both flows unchanged.
            stat?.let { stats ->
                _statistics.emit(stats)
                prepBarChart(context, stats)
            }
        }
    }

    private fun prepBarChart(context: Context, stats: ProfitStats) {
        val barColor = ContextCompat.getColor(context, R.color.teal)

        val barColorLine = ContextCompat.getColor(context, R.color.axisColor)
        // Masks out the night bits of uiMode and compares them with the night value.
        val darkTheme = context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // The text and background colors swap between themes; the highlight popup uses them
        // reversed for contrast.
        val textColor = Color(if (darkTheme) 0xFFFFFFFF else 0xFF161920)
        val axisBarChart = Color(if (darkTheme) 0xFF161920 else 0xFFFFFFFF)

        val listBar = mutableListOf<BarData>()

        // Each entry becomes one bar at x = index and y = value; for example, the third entry with
        // value 150 becomes Point(2f, 150f), and a missing label becomes an empty string.
        stats.chart.forEachIndexed { index, stat ->
            val labelName: String = stat.text ?: ""
            val pointStart = Point(index.toFloat(), stat.value.toFloat())
            val dataItem = BarData(
                pointStart,
                Color(barColor),
                labelName,
                emptyList(),
                DataCategoryOptions()
            )
            listBar.add(dataItem)
        }

        // steps is size - 1, one step per gap, so seven bars give six steps; labelData maps each
        // step index back to that bar's label.
        val xAxisData = AxisData.Builder()
            .axisStepSize(20.dp)
            .steps(listBar.size - 1)
            .bottomPadding(20.dp)
            .topPadding(120.dp)
            .axisLineColor(Color(barColorLine))
            .axisLabelColor(textColor)
            .backgroundColor(axisBarChart)
            .startDrawPadding(40.dp)
            .indicatorLineWidth(1.dp)
            .labelData { index -> listBar[index.toInt()].label }
            .build()

        // Built like the x axis but with a smaller start padding; the chart below does not show
        // it.
        val yAxisData = AxisData.Builder()
            .axisStepSize(20.dp)
            .steps(listBar.size - 1)
            .bottomPadding(20.dp)
            .topPadding(120.dp)
            .axisLineColor(Color(barColorLine))
            .axisLabelColor(textColor)
            .backgroundColor(axisBarChart)
            .startDrawPadding(20.dp)
            .indicatorLineWidth(1.dp)
            .labelData { index -> listBar[index.toInt()].label }
            .build()

        // The popup text is the second lambda argument padded with two spaces on each side, with a
        // fixed character after it.
        val selectData = SelectionHighlightData(
            highlightTextSize = 14.sp,
            highlightTextColor = axisBarChart,
            highlightTextBackgroundColor = textColor,
            highlightTextBackgroundAlpha = 1.0f,
            highlightBarCornerRadius = 4.dp,
            highlightLabelAlignment = Paint.Align.CENTER,
            isHighlightFullBar = true,
            popUpLabel = { _, s2 ->
                "  $s2\u20bd  "
            }
        )

        // cornerRadius matches barWidth, so bar ends are fully rounded.
        val data = BarChartData(
            chartData = listBar,
            xAxisData = xAxisData,
            yAxisData = yAxisData,
            backgroundColor = axisBarChart,
            horizontalExtraSpace = 20.dp,
            barStyle = BarStyle(
                barWidth = 25.dp,
                cornerRadius = 25.dp,
                selectionHighlightData = selectData
            ),
            paddingEnd = 0.dp,
            paddingTop = 20.dp,
            tapPadding = 5.dp,
            showYAxis = false,
            showXAxis = true
        )

        // emit is a suspend call and prepBarChart is not, so it is sent from a new coroutine.
        viewModelScope.launch {
            _barChartData.emit(data)
        }
    }

}

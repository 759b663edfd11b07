// Stand-in for YCharts' bar chart models BarData, BarStyle, SelectionHighlightData and BarChartData
// (no registry here serves YCharts): plain holders of what the app passes.
package co.yml.charts.ui.barchart.models

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import co.yml.charts.axis.AxisData
import co.yml.charts.axis.DataCategoryOptions
import co.yml.charts.common.model.Point

data class BarData(
    val point: Point,
    val color: Color,
    val label: String,
    val gradientColorList: List<Color>,
    val dataCategoryOptions: DataCategoryOptions,
)

data class SelectionHighlightData(
    val highlightTextSize: TextUnit,
    val highlightTextColor: Color,
    val highlightTextBackgroundColor: Color,
    val highlightTextBackgroundAlpha: Float,
    val highlightBarCornerRadius: Dp,
    val highlightLabelAlignment: Paint.Align,
    val isHighlightFullBar: Boolean,
    val popUpLabel: (Float, Float) -> String,
)

data class BarStyle(val barWidth: Dp, val cornerRadius: Dp, val selectionHighlightData: SelectionHighlightData)

/**
 * Every field must be passed here because none has a default, whereas YCharts gives most of them
 * default values.
 */
data class BarChartData(
    val chartData: List<BarData>,
    val xAxisData: AxisData,
    val yAxisData: AxisData,
    val backgroundColor: Color,
    val horizontalExtraSpace: Dp,
    val barStyle: BarStyle,
    val paddingEnd: Dp,
    val paddingTop: Dp,
    val tapPadding: Dp,
    val showYAxis: Boolean,
    val showXAxis: Boolean,
)

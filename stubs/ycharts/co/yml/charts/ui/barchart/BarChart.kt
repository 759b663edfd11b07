// Stand-in for YCharts' BarChart composable (no registry here serves YCharts): plain bars on a Compose Canvas,
// heights scaled to the largest y, each in its BarData colour, with the x-axis line and labels; no tap highlight.
package co.yml.charts.ui.barchart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.yml.charts.ui.barchart.models.BarChartData

@Composable
fun BarChart(modifier: Modifier, barChartData: BarChartData) {
    val measurer = rememberTextMeasurer()
    Canvas(modifier.fillMaxWidth().defaultMinSize(minHeight = 200.dp)) {
        val data = barChartData
        val axis = data.xAxisData
        drawRect(data.backgroundColor)
        if (data.chartData.isEmpty()) return@Canvas
        val labelHeight = if (data.showXAxis) 24.dp.toPx() else 0f
        val left = axis.startDrawPadding.toPx()
        val right = size.width - data.paddingEnd.toPx() - data.horizontalExtraSpace.toPx()
        val top = data.paddingTop.toPx()
        val bottom = size.height - labelHeight
        val maxY = data.chartData.maxOf { it.point.y }.takeIf { it > 0f } ?: 1f
        // Bars split the drawable width evenly and each is capped at 80% of its slot, so all bars
        // fit without scrolling, unlike YCharts, which scrolls sideways; yAxisData and showYAxis
        // are never read, so no y-axis is drawn.
        val slot = (right - left).coerceAtLeast(1f) / data.chartData.size
        val barWidth = minOf(data.barStyle.barWidth.toPx(), slot * 0.8f)
        val radius = minOf(data.barStyle.cornerRadius.toPx(), barWidth / 2)
        val labelStyle = TextStyle(color = axis.axisLabelColor, fontSize = 12.sp)
        data.chartData.forEachIndexed { i, bar ->
            val cx = left + slot * (i + 0.5f)
            val h = (bottom - top).coerceAtLeast(0f) * (bar.point.y.coerceAtLeast(0f) / maxY)
            drawRoundRect(bar.color, Offset(cx - barWidth / 2, bottom - h), Size(barWidth, h), CornerRadius(radius))
            if (data.showXAxis) {
                val text = measurer.measure(axis.labelData(i), labelStyle)
                drawText(text, topLeft = Offset(cx - text.size.width / 2f, bottom + 4.dp.toPx()))
            }
        }
        if (data.showXAxis) {
            drawLine(axis.axisLineColor, Offset(left, bottom), Offset(right, bottom), axis.indicatorLineWidth.toPx())
        }
    }
}

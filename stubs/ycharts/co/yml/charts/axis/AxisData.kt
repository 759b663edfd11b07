// Stand-in for YCharts' AxisData, its Builder and DataCategoryOptions (no registry here serves YCharts).
// The stand-in BarChart reads the labels, colours, line width and start padding; the other settings are
// accepted and kept only for the call form.
package co.yml.charts.axis

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AxisData internal constructor(
    val steps: Int,
    val labelData: (Int) -> String,
    val axisLineColor: Color,
    val axisLabelColor: Color,
    val startDrawPadding: Dp,
    val indicatorLineWidth: Dp,
) {
    class Builder {
        private var steps = 1
        private var labelData: (Int) -> String = { it.toString() }
        private var axisLineColor = Color.Black
        private var axisLabelColor = Color.Black
        private var startDrawPadding = 0.dp
        private var indicatorLineWidth = 1.dp

        fun axisStepSize(size: Dp) = this
        fun steps(count: Int) = apply { steps = count }
        fun bottomPadding(padding: Dp) = this
        fun topPadding(padding: Dp) = this
        fun axisLineColor(color: Color) = apply { axisLineColor = color }
        fun axisLabelColor(color: Color) = apply { axisLabelColor = color }
        fun backgroundColor(color: Color) = this
        fun startDrawPadding(padding: Dp) = apply { startDrawPadding = padding }
        fun indicatorLineWidth(width: Dp) = apply { indicatorLineWidth = width }
        fun labelData(labels: (Int) -> String) = apply { labelData = labels }
        fun build() = AxisData(steps, labelData, axisLineColor, axisLabelColor, startDrawPadding, indicatorLineWidth)
    }
}

/** Stand-in for YCharts' DataCategoryOptions: carries nothing here. */
class DataCategoryOptions

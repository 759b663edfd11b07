/*
 * Collector that writes each emitted BarChartData into the given state; the this qualifier is
 * needed because the parameter shadows the field.
 */
package acar.app.driver.views.profile.stat

import androidx.compose.runtime.MutableState
import co.yml.charts.ui.barchart.models.BarChartData

internal class ProfileStatBarChartDataCollector(
    private val barChartData: MutableState<BarChartData>,
) : suspend (BarChartData) -> Unit {
    override suspend fun invoke(barChartData: BarChartData) {
        this.barChartData.value = barChartData
    }
}

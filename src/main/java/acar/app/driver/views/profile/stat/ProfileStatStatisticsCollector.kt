/*
 * Flow collector that copies each emitted ProfitStats, null included, into a Compose state, so
 * readers of that state recompose with it.
 */
package acar.app.driver.views.profile.stat

import acar.app.network.models.ProfitStats
import androidx.compose.runtime.MutableState

internal class ProfileStatStatisticsCollector(
    private val statistics: MutableState<ProfitStats?>
) : suspend (ProfitStats?) -> Unit {

    override suspend fun invoke(data: ProfitStats?) {
        statistics.value = data
    }

}

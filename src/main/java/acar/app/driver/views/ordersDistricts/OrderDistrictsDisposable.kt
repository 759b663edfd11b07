/*
 * Returned from a DisposableEffect so that dispose unbinds the view model.
 */
package acar.app.driver.views.ordersDistricts

import androidx.compose.runtime.DisposableEffectResult

class OrderDistrictsDisposable(private val viewModel: OrderDistricsViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.unbind()
    }
}

/*
 * Dispose result that calls viewModel.unbind() when its effect leaves composition.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.runtime.DisposableEffectResult

internal class UnbindOnDispose(
    private val viewModel: OrdersViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.unbind()
    }
}

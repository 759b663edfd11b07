/*
 * Builds the profile menu as a lazy list item, routing the call and logout clicks through local
 * wrappers while history, FAQ and tax clicks pass straight to MenuBlock.
 */
package acar.app.driver.views.profile

import acar.app.driver.model.CurrentOrder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class ProfileMenuItem(
    private val onHistoryClick: () -> Unit,
    private val onFaqClick: () -> Unit,
    private val supportPhone: State<String>,
    private val viewModel: ProfileViewModel,
    private val onLogoutClick: (Int) -> Unit,
    private val onMyTaxClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The phone State is read at click time, so a tap copies the latest support number into
        // the current order's call-by-phone value.
        val onCallClick = remember(supportPhone) {
            { CurrentOrder.isCallByThePhone.value = supportPhone.value }
        }
        // Logout first asks the view model to stop work, giving it the Int-taking logout callback
        // to call.
        val onLogoutAction = remember(viewModel, onLogoutClick) {
            { viewModel.stopWork(onLogoutClick) }
        }

        MenuBlock(
            onHistoryClick = onHistoryClick,
            onFaqClick = onFaqClick,
            onSupportClick = onCallClick,
            onExitClick = onLogoutAction,
            onMyTaxClick = onMyTaxClick
        )
    }
}

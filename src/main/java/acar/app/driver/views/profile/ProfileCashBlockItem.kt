package acar.app.driver.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Adapts CashBlock into a lazy list item, passing the view model and the statistics and append
 * click handlers through unchanged.
 */
internal class ProfileCashBlockItem(
    private val viewModel: ProfileViewModel,
    private val onStatClick: () -> Unit,
    private val onAppendClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        CashBlock(
            model = viewModel, onStatClick = onStatClick, onAppendClick = onAppendClick
        )
    }
}

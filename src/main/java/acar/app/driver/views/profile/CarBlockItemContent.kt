/*
 * Shows one tariff tag, backed by the view model's parallel arrayAutoClass and
 * selectedArrayAutoClass lists at the same index.
 */
package acar.app.driver.views.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.CarBlockItemContent(viewModel: ProfileViewModel, index: Int) {

    // The first and last items get 16.dp outer padding and 4.dp elsewhere; with three items, index
    // 2 gets start 4.dp and end 16.dp.
    TariffTag(
        name = viewModel.arrayAutoClass[index].name ?: "",
        isActive = viewModel.selectedArrayAutoClass[index],
        before = if (index == 0) 16.dp else 4.dp,
        after = if (index == viewModel.arrayAutoClass.size - 1) 16.dp else 4.dp,
    ) {
        // The flag is flipped first, so onTariffClick receives the new selection state.
        viewModel.selectedArrayAutoClass[index] = !viewModel.selectedArrayAutoClass[index]
        viewModel.onTariffClick(
            viewModel.arrayAutoClass[index],
            viewModel.selectedArrayAutoClass[index]
        )
    }
}

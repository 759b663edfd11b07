/*
 * Shows the driver's car as a lazy list item, taking brand, model and plate from the stored
 * vehicle preferences.
 */
package acar.app.driver.views.profile

import acar.app.driver.utils.PrefHelper

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ProfileCarItem(
    private val viewModel: ProfileViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        CarBlock(
            model = viewModel,
            fio = PrefHelper.Vihicle.brand + " " + PrefHelper.Vihicle.model,
            taxiPark = PrefHelper.Vihicle.plate
        )
    }
}

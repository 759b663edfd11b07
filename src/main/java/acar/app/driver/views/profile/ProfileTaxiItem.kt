/*
 * Fills the profile list's company entry by passing PrefHelper.Profile.companyName to TaxiBlock.
 */
package acar.app.driver.views.profile

import acar.app.driver.utils.PrefHelper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ProfileTaxiItem() {
    TaxiBlock(PrefHelper.Profile.companyName)
}

/*
 * Fills the profile list's name entry by passing PrefHelper.Profile.fio() to FioBlock.
 */
package acar.app.driver.views.profile

import acar.app.driver.utils.PrefHelper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ProfileFioItem() {
    FioBlock(PrefHelper.Profile.fio())
}

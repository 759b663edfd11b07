/*
 * Handles clicks on a row of the profile setup list. Indexes 0 and 1 set the bottom sheet title,
 * tell the view model which sheet field to show, load that sheet's data and open it. Indexes 2 and
 * 3 go to the about and privacy callbacks, and any other index does nothing. The handler is passed
 * to SetupItem with the row's index and pair.
 */
package acar.app.driver.views.profile.setup

import acar.app.driver.R
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SetupItemContent(
    private val viewModel: ProfileSetupViewModel,
    private val index: Int,
    private val pair: Pair<Int, Int>,
    private val context: Context,
    private val onAboutClick: () -> Unit,
    private val onPrivacyClick: () -> Unit,
    private val bottomSheetTitle: MutableState<String>,
    private val isBottomSheetDialog: MutableState<Boolean>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The handler is remembered on these keys, so SetupItem gets the same lambda across
        // recompositions while they stay equal. bottomSheetTitle and isBottomSheetDialog are only
        // written inside, through their fixed state holders.
        val onClickItem = remember(context, viewModel, onAboutClick, onPrivacyClick) {
            { i: Int ->
                when (i) {
                    0 -> {
                        bottomSheetTitle.value = context.getString(R.string.setup_choose_theme)
                        viewModel.bottomSheetFieldState = BottomSheetSetup.THEME
                        viewModel.theme(context = context)
                        // The sheet is opened only after its title, field state and data have been
                        // set.
                        isBottomSheetDialog.value = true
                    }

                    1 -> {
                        // The language sheet clears the title, so a title left from an earlier
                        // theme sheet does not show.
                        bottomSheetTitle.value = ""
                        viewModel.bottomSheetFieldState = BottomSheetSetup.LANGUAGE
                        viewModel.lang(context = context)
                        isBottomSheetDialog.value = true
                    }

                    2 -> onAboutClick()
                    3 -> onPrivacyClick()
                }
            }
        }
        SetupItem(viewModel, index, pair, onClickItem)
    }
}

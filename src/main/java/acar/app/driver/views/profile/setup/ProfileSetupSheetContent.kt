/*
 * Lists the setup rows under the app bar. The last row (delete account) is kept apart and pinned
 * to the bottom; tapping it opens the logout dialog instead of a sheet.
 */
package acar.app.driver.views.profile.setup

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * setupItems must not be empty, because last() throws NoSuchElementException on an empty list.
 * With five items, indices 0 to 3 fill the scrolling list and index 4 becomes the pinned row.
 */
@Composable
internal fun ProfileSetupSheetContent(
    model: ProfileSetupViewModel,
    context: Context,
    onAboutClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    bottomSheetTitle: MutableState<String>,
    isBottomSheetDialog: MutableState<Boolean>,
    isLogoutDialog: MutableState<Boolean>,
) {
    // fillMaxSize gives the layout the whole screen, so the pinned row can sit at the bottom below
    // the list.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (list, buttonAction) = createRefs()
        LazyColumn(modifier = Modifier.constrainAs(list, ParentEdgeConstraints)) {
            // dropLast removes only the tail, so each index here equals the item's position in the
            // full setupItems list.
            itemsIndexed(model.setupItems.dropLast(1)) { index, pair ->
                with(
                    SetupItemContent(
                        model, index, pair, context, onAboutClick, onPrivacyClick,
                        bottomSheetTitle, isBottomSheetDialog
                    )
                ) { invoke() }
            }
        }
        Box(modifier = Modifier.constrainAs(buttonAction, SetupConstraints)) {
            // lastIndex keeps the pinned row's index consistent with the list rows. remember keeps
            // a single SetLogoutDialogVisible, bound to isLogoutDialog, across recompositions.
            SetupItem(
                model,
                model.setupItems.lastIndex,
                model.setupItems.last(),
                remember { SetLogoutDialogVisible(isLogoutDialog) }
            )
        }
    }
}

/*
 * Builds the profile settings screen: a scaffold with a back-button app bar, wrapping a bottom
 * sheet whose content is the list of setup rows, plus a confirmation dialog for deleting the
 * account. ProfileSetupScreen keeps three pieces of UI state (sheet visibility, sheet title and
 * dialog visibility) and hands them to ProfileSetupSheetContent as shared mutable state. The view
 * model's bottomSheetFieldState decides whether the sheet edits the theme or the language. Picking
 * a sheet entry writes the chosen index and label back into the view model and closes the sheet.
 * SetupItem draws one row of the list.
 */
package acar.app.driver.views.profile.setup

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.AppBarRight
import acar.app.driver.views.dialog.MessageDialog
import acar.app.driver.views.dialog.SetupBottomSheetDialogComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Only onBackClick has a default, so callers must always supply the about, privacy and logout
 * actions.
 */
@Composable
fun ProfileSetupScreen(
    onBackClick: () -> Unit = {},
    onAboutClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onLogoutClick: () -> Unit,
) {
    val model: ProfileSetupViewModel = hiltViewModel()
    val context = LocalContext.current
    val isBottomSheetDialog = remember { mutableStateOf(false) }
    val bottomSheetTitle = remember { mutableStateOf("") }
    val isLogoutDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, so bind runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.bind(context)
    }

    // The pair holds the index and label of the picked entry. For example, picking (2, label) with
    // THEME active sets themeIdx to 2 and theme to the label, then applies the theme at once. A
    // language pick only stores the index and label.
    val bottomSheetClicked: (Pair<Int, String>) -> Unit = {
        if (model.bottomSheetFieldState == BottomSheetSetup.THEME) {
            model.theme.value = it.second
            model.themeIdx.value = it.first
            model.applyThemeMode()
        } else {
            model.lang.value = it.second
            model.langIdx.value = it.first
        }
        isBottomSheetDialog.value = false
    }

    // Confirming calls onLogoutClick without clearing isLogoutDialog; only the other two callbacks
    // hide the dialog.
    if (isLogoutDialog.value) MessageDialog(
        stringResource(R.string.setup_delete_account),
        stringResource(R.string.delete_account_question),
        stringResource(R.string.yes),
        stringResource(R.string.no),
        { onLogoutClick() },
        { isLogoutDialog.value = false },
        { isLogoutDialog.value = false }
    )

    // The scaffold's content padding is ignored, so the sheet lays out without insets from the app
    // bar.
    Scaffold(
        topBar = {
            AppBarRight(
                stringResource(R.string.profile_setup),
                true,
                false,
                0,
                {},
                onBackClick
            )
        }
    ) { _ ->
        SetupBottomSheetDialogComposable(
            isExpanded = isBottomSheetDialog,
            title = bottomSheetTitle.value,
            items = model.bottomSheetItems.value,
            isSelectedIndex = if (model.bottomSheetFieldState == BottomSheetSetup.THEME) model.themeIdx.value else model.langIdx.value,
            isLanguage = (model.bottomSheetFieldState == BottomSheetSetup.LANGUAGE),
            onClicked = bottomSheetClicked,
            content = {
                ProfileSetupSheetContent(
                    model = model,
                    context = context,
                    onAboutClick = onAboutClick,
                    onPrivacyClick = onPrivacyClick,
                    bottomSheetTitle = bottomSheetTitle,
                    isBottomSheetDialog = isBottomSheetDialog,
                    isLogoutDialog = isLogoutDialog
                )
            }
        )

    }
}

/**
 * item.first is a drawable resource id and item.second is a string resource id; a tap reports the
 * row's idx rather than the item.
 */
@Composable
internal fun SetupItem(
    model: ProfileSetupViewModel,
    idx: Int,
    item: Pair<Int, Int>,
    onClick: (Int) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable {
                onClick(idx)
            }) {
        // profileDivider is created for every row but only constrained on the last one.
        val (
            icon,
            title,
            value,
            rightArrow,
            profileDivider,
            divider
        ) = createRefs()
        Image(
            painter = painterResource(id = item.first),
            contentDescription = "icon",
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
        )
        Text(
            text = stringResource(id = item.second),
            style = Type.bodyDefault.copy(
                color = MaterialTheme.driverColors.textPrimary,
                fontWeight = FontWeight(400)
            ),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(title) {
                    // The title is linked straight to the icon's end with no margin, so any gap
                    // comes from the icon image itself.
                    start.linkTo(icon.end)
                    centerVerticallyTo(parent)
                }
        )
        // The first two rows (theme and language) show their current value and an arrow
        if (idx in 0..<2) {
            Text(
                text = if (idx == 0) model.theme.value else model.lang.value,
                style = Type.bodyDefault.copy(
                    color = MaterialTheme.driverColors.textSecondary,
                    fontWeight = FontWeight(400)
                ),
                modifier = Modifier.constrainAs(value) {
                    // The value text is chained to the left of the arrow, and the arrow is pinned
                    // to the parent's end, so both stay right-aligned.
                    end.linkTo(rightArrow.start)
                    centerVerticallyTo(parent)
                }
            )
            Image(
                painter = painterResource(id = R.drawable.ic_right),
                contentDescription = "icon",
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .constrainAs(rightArrow) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
            )
        }
        // Each row draws a bottom divider whose start is linked to the icon's start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.driverColors.backgroundTertiary)
                .constrainAs(divider) {
                    start.linkTo(icon.start)
                    bottom.linkTo(parent.bottom)
                }
        )

        // Only the last row gets this second divider. With five setup items, that is idx 4. It has
        // no start link, so it spans the full width under the row's own divider.
        if (idx == model.setupItems.size - 1) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.driverColors.backgroundTertiary)
                    .constrainAs(profileDivider) {
                        bottom.linkTo(parent.bottom)
                    }
            )
        }

    }
}

/**
 * The preview passes no-op callbacks and leaves onBackClick at its default.
 */
@Preview(showBackground = true)
@Composable
private fun Preview(){
    ProfileSetupScreen(
        onAboutClick = {},
        onPrivacyClick = {},
        onLogoutClick = {}
    )
}

/*
 * Shows a modal bottom sheet of options over the screen that the caller supplies, drawn either as
 * highlighted radio rows or as flag-and-label rows for language choice. The caller and the sheet
 * share the isExpanded flag: the caller sets it true to open the sheet, and a row tap or back
 * press sets it false and then hides the sheet. No selection is stored here. A tap reports
 * Pair(index, label) through onClicked, and the highlighted row follows whatever isSelectedIndex
 * the caller passes back on the next composition.
 */
package acar.app.driver.views.dialog

import acar.app.driver.theme.DriverRadioColors
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * In each entry of items, first is a drawable resource id that is read only when isLanguage is
 * true, and second is the label that is shown and reported. isSelectedIndex is compared against
 * list positions, so -1 or any index past the end highlights no row.
 */
@Composable
fun SetupBottomSheetDialogComposable(
    isExpanded: MutableState<Boolean>,
    title: String,
    items: List<Pair<Int, String>>,
    isSelectedIndex: Int,
    isLanguage: Boolean,
    onClicked: (Pair<Int, String>) -> Unit,
    content: @Composable () -> Unit
) {
    Surface(elevation = 1.dp) {
        val coroutineScope = rememberCoroutineScope()
        // confirmValueChange always answers false, so the sheet refuses changes from user gestures
        // such as swiping it down or tapping the scrim. It still moves when the show() and hide()
        // calls in this function run.
        val modalSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { false }
        )

        // This check runs during composition. Every recomposition that finds the flag true
        // launches show() again, so the sheet opens whenever the caller flips isExpanded to true.
        if (isExpanded.value) {
            coroutineScope.launch {
                modalSheetState.show()
            }
        }

        // The handler is enabled only while the sheet is open, so at other times back presses fall
        // through to the screen underneath. The flag is cleared before the hide is launched so
        // that the next recomposition does not launch show() again.
        BackHandler(enabled = isExpanded.value) {
            isExpanded.value = false
            coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    modalSheetState.hide()
                }
            }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                //title
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // With an empty title the row is still laid out and keeps its 16dp top
                    // padding, but no text is drawn in it.
                    if (title.isNotEmpty()) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .weight(0.2f)
                                .wrapContentHeight()
                                .padding(start = 16.dp)
                                .align(Alignment.CenterVertically),
                            style = Type.bodySmallBold.copy(
                                color = MaterialTheme.driverColors.textSecondary
                            )
                        )
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                        .wrapContentHeight()
                ) {
                    // The rows are built by position, not by key. The index given to each row is
                    // the same value that onClicked reports and that isSelectedIndex is compared
                    // against.
                    items(items.size) { index ->
                        if (isLanguage.not()) {
                            val item = items[index]
                            // The selected row gets the primary background and a brandPrimary
                            // border. Other rows use the secondary colour for both, so their
                            // border blends into the background. For example, with isSelectedIndex
                            // = 2 only the third row is outlined. A tap on the row clears the
                            // flag, reports the choice, and then hides the sheet.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .padding(top = 8.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(
                                        if (isSelectedIndex == index)
                                            MaterialTheme.driverColors.backgroundPrimary
                                        else
                                            MaterialTheme.driverColors.backgroundSecondary
                                    )
                                    .border(
                                        width = 1.dp,
                                        color = if (isSelectedIndex == index)
                                            MaterialTheme.driverColors.brandPrimary
                                        else
                                            MaterialTheme.driverColors.backgroundSecondary,
                                        shape = RoundedCornerShape(10.dp)
                                    )
                                    .clickable(onClick = {
                                        isExpanded.value = false
                                        onClicked.invoke(Pair(index, item.second))
                                        coroutineScope.launch {
                                            withContext(Dispatchers.IO) {
                                                modalSheetState.hide()
                                            }
                                        }
                                    }),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Tapping the radio button itself only reports the choice. It
                                // neither clears isExpanded nor hides the sheet, so the sheet
                                // stays open until a row tap or back press closes it.
                                RadioButton(
                                    selected = isSelectedIndex == index,
                                    onClick = {
                                        onClicked.invoke(Pair(index, item.second))
                                    },
                                    colors = DriverRadioColors()
                                )
                                // fillMaxWidth lets the label take all the width left after the
                                // radio button, so the whole row stays tappable.
                                Text(
                                    text = item.second,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 16.dp)
                                        .align(Alignment.CenterVertically),
                                    style = Type.bodyDefault.copy(
                                        color = MaterialTheme.driverColors.textPrimary
                                    )
                                )
                            }
                        } else {
                            val item = items.get(index)
                            // In language mode the row has no selection styling and
                            // isSelectedIndex is ignored. Its click handling is the same as in the
                            // other branch: clear the flag, report Pair(index, label), then hide.
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .clickable(onClick = {
                                        isExpanded.value = false
                                        onClicked.invoke(Pair(index, item.second))
                                        coroutineScope.launch {
                                            withContext(Dispatchers.IO) {
                                                modalSheetState.hide()
                                            }
                                        }
                                    }),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Box(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .height(48.dp)
                                ) {
                                    // item.first is passed to painterResource, so in this mode
                                    // every entry must carry a valid drawable id. In the reported
                                    // Pair that first slot is replaced by the row index, so the id
                                    // never reaches onClicked.
                                    Image(
                                        painter = painterResource(id = item.first),
                                        contentDescription = "flag",
                                        modifier = Modifier
                                            .padding(start = 16.dp, end = 16.dp)
                                            .align(Alignment.Center)
                                            .size(24.dp)
                                    )
                                }
                                // The label is given a fixed 52dp height with 12dp of top padding
                                // so that it lines up roughly with the 48dp flag box beside it.
                                Text(
                                    text = item.second,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(52.dp)
                                        .align(Alignment.CenterVertically)
                                        .padding(top = 12.dp, end = 16.dp),
                                    textAlign = TextAlign.Left,
                                    style = Type.bodyDefault.copy(
                                        color = MaterialTheme.driverColors.textPrimary
                                    )
                                )
                            }
                        }
                        // A 1dp divider is drawn under every language entry, including the last
                        // one. Radio rows instead rely on their own top padding and rounded
                        // backgrounds for separation.
                        if (isLanguage) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(
                                        MaterialTheme.driverColors.backgroundSecondary
                                    )
                            )
                        }
                    }
                }
            },
            sheetState = modalSheetState,
            sheetElevation = 1.dp,
        ) {
            // The caller's screen is drawn beneath the sheet and stays visible behind the scrim
            // while the sheet is open.
            content.invoke()
        }
    }
}

/*
 * Shows a modal bottom sheet picker over the caller's content. Options are either plain strings or
 * named color swatches, with a search field and a cancel action above a lazy list. The caller
 * opens the sheet by setting the shared isExpanded flag to true, and this composable launches show
 * while the flag holds. Picking an option or pressing cancel both go through onClickClose, which
 * clears the flag and search state and hides the sheet. A pick then reports the choice to
 * onClicked or onColorClicked. The sheet refuses user-driven state changes and has gestures
 * disabled, so it closes only through that close lambda.
 */
package acar.app.driver.views.dialog

import acar.app.driver.R
import acar.app.driver.extentions.paddingSecondaryStartEnd
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.TextInputComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isExpanded is owned by the caller and is also written here when the sheet closes. Each string in
 * items is displayed only up to its first colon, but the whole string is passed to onClicked. Each
 * colorsItems entry pairs a name with an ARGB int, which becomes a Color before onColorClicked.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialApi::class)
@Composable
fun RegistrationBottomSheetDialogComposable(
    isExpanded: MutableState<Boolean>,
    items: List<String>,
    hint: String,
    onClicked: (String) -> Unit,
    isColors: Boolean = false,
    colorsItems: List<Pair<String, Int>> = listOf(),
    onColorClicked: (Pair<String, Color>) -> Unit = {},
    content: @Composable () -> Unit
) {
    // The search text survives recomposition but is reset to empty on every close.
    val searchText = remember { mutableStateOf("") }
    // This turns true on the first edit and stays true until close. Clearing the field still uses
    // the filtered list, which then matches everything because every string starts with an empty
    // prefix.
    val isSearchingMode = remember { mutableStateOf(false) }

    Surface(
        elevation = 1.dp,
    ) {
        val coroutineScope = rememberCoroutineScope()

        // confirmValueChange always returns false, so state changes the user tries to make, such
        // as dismissing by tapping outside, are vetoed. With skipHalfExpanded, the sheet goes
        // straight from hidden to fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { false }, skipHalfExpanded = true,
        )


        // The lambda is rebuilt only when the flag holder, scope or sheet state changes. The
        // search states it captures are remembered once, so they stay the same objects.
        val onClickClose: () -> Unit =
            remember(
                isExpanded,
                coroutineScope,
                sheetState,
            ) {
                {
                    // The flags are cleared before hiding so the next recomposition no longer
                    // relaunches show from the isExpanded check below.
                    isSearchingMode.value = false
                    isExpanded.value = false
                    searchText.value = ""
                    // hide suspends while the sheet animates away, so it runs in a coroutine from
                    // the remembered scope instead of inside the click handler.
                    coroutineScope.launch {
                        withContext(Dispatchers.Main) {
                            sheetState.hide()
                        }
                    }
                }
            }

        // Every recomposition while isExpanded is true launches another show call. This is the
        // only place the sheet is opened.
        if (isExpanded.value) {
            coroutineScope.launch {
                sheetState.show()
            }
        }

        // The large theme shape is reused with its bottom corners squared, so only the top edge of
        // the sheet is rounded.
        val shape: Shape =
            MaterialTheme.shapes.large.copy(
                bottomEnd = CornerSize(0.dp),
                bottomStart = CornerSize(0.dp)
            )

        // sheetGesturesEnabled is false, so dragging cannot move the sheet either. content is the
        // screen drawn beneath the sheet and scrim.
        ModalBottomSheetLayout(
            sheetContent = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each edit switches the list to filtered mode, which then stays on until
                    // close.
                    TextInputComposable(
                        text = searchText.value,
                        hint = hint,
                        modifier = Modifier.weight(0.7f),
                        onTextChanged = {
                            searchText.value = it
                            isSearchingMode.value = true
                        },
                    )
                    // clip comes before clickable so the ripple stays inside the rounded
                    // rectangle. The padding after clickable lies inside the touch area, enlarging
                    // the tap target. The weights give the field and cancel a 0.7 to 0.3 split of
                    // the row.
                    Text(
                        text = stringResource(id = R.string.cancel),
                        modifier = Modifier
                            .padding(end = 14.dp)
                            .wrapContentHeight()
                            .align(Alignment.CenterVertically)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable{
                                onClickClose()
                            }
                            .padding(
                                start = 4.dp,
                                top = 14.dp,
                                end = 4.dp,
                                bottom = 14.dp
                            )
                            .weight(0.3f),
                        textAlign = TextAlign.Center,
                        style = Type.bodySmallBold.copy(
                            color = MaterialTheme.driverColors.brandPrimary
                        )
                    )
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.99f)
                        .padding(top = 16.dp)
                ) {
                    // isColors selects which list and callback are used. The other list is ignored
                    // entirely.
                    if (!isColors) {
                        // The filter is a case-insensitive prefix match. For example, "to" matches
                        // "Toyota:12" and "toyota" but not "Auto".
                        val itemsSearch =
                            (items.filter { it.startsWith(searchText.value, true) })
                        // The item count and the indexing on the next lines read the same flag, so
                        // an index always refers to the list that was counted.
                        items(
                            if (isSearchingMode.value) itemsSearch.size else items.size,
                        ) {
                            val s = if (isSearchingMode.value) itemsSearch[it] else items[it]
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(52.dp)
                                    .clickable {
                                        // Closing first means the callback already sees isExpanded
                                        // as false and the search reset.
                                        onClickClose()
                                        onClicked(s)
                                    }
                            ) {
                                // Only the part before the first colon is displayed. For
                                // "Toyota:12", the row shows "Toyota" while onClicked receives
                                // "Toyota:12".
                                Text(
                                    text = (s.split(":")).firstOrNull() ?: "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .paddingSecondaryStartEnd()
                                        .align(Alignment.CenterStart),
                                    style = Type.bodyDefault.copy(
                                        color = MaterialTheme.driverColors.textPrimary
                                    ),
                                )
                            }
                            // A 1dp divider in the secondary background color follows every row.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(
                                        MaterialTheme.driverColors.backgroundSecondary,
                                    )
                            )
                        }
                    } else {
                        // Color entries are filtered on their name only, with the same prefix rule
                        // as plain strings.
                        val itemsSearch =
                            (colorsItems.filter { it.first.startsWith(searchText.value, true) })
                        items(
                            if (isSearchingMode.value) itemsSearch.size else colorsItems.size
                        ) {
                            val s = if (isSearchingMode.value) itemsSearch[it] else colorsItems[it]
                            // Color(Int) reads the int as ARGB. For example, 0xFFFF0000.toInt()
                            // gives opaque red.
                            val l = Color(s.second)
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        onClickClose()
                                        // The caller receives the name together with the converted
                                        // Color rather than the raw int.
                                        onColorClicked(Pair(s.first, l))
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The 52dp slot matches the plain-string row height and centers
                                // the swatch vertically.
                                Box(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .height(52.dp),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // The swatch is a 24dp circle with 16dp padding on each side.
                                    // Its border uses the fill color, except that an exact opaque
                                    // white gets a light gray outline so the circle stays visible.
                                    Box(
                                        modifier = Modifier
                                            .padding(start = 16.dp, end = 16.dp)
                                            .align(Alignment.Center)
                                            .size(24.dp)
                                            .background(
                                                color = l,
                                                shape = CircleShape
                                            )
                                            .clip(
                                                shape = CircleShape
                                            )
                                            .border(
                                                width = 1.dp,
                                                color = if (l == Color.White) Color.LightGray else l,
                                                shape = CircleShape
                                            )
                                    )
                                }
                                // The 14dp top padding pushes the label down within the fixed 52dp
                                // height to line it up with the swatch.
                                Text(
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .height(52.dp)
                                        .align(Alignment.CenterVertically)
                                        .padding(top = 14.dp, end = 16.dp),
                                    text = s.first,
                                    textAlign = TextAlign.Left,
                                    style = Type.bodyDefault.copy(
                                        color = MaterialTheme.driverColors.textPrimary
                                    )
                                )
                            }
                            // This divider matches the one in the plain-string list, so both modes
                            // look the same between rows.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(
                                        MaterialTheme.driverColors.backgroundSecondary,
                                    ),
                            )
                        }
                    }
                }
            }, sheetState = sheetState, sheetGesturesEnabled = false, sheetShape = shape,
            sheetElevation = 2.dp, content = content
        )
    }
}

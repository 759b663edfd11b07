/*
 * Renders a PIN entry field whose text and focus live in a nearly invisible BasicTextField, while
 * a Row draws one cell per allowed character on top of it. The caller owns the text: edits go out
 * through onValueChange, and onComplete fires when the text reaches the full length. The isFocused
 * state is written only by the text field's focus callback. The cells read it to highlight the
 * next empty slot. Every tap target, and the window regaining focus, sends focus to the hidden
 * field through the shared requester and shows the soft keyboard, so typing always reaches it.
 */
package acar.app.driver.views.pinInput

import acar.app.driver.theme.driverColors

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The value is fully controlled, so the caller must feed each accepted string back as value or
 * nothing appears to change. The style parameter picks bordered boxes (BOX) or underlined cells,
 * and a non-null character masks every entered digit with that glyph.
 */
@Composable
fun ComposePinInput(
    value: String,
    onValueChange: (String) -> Unit,
    length: Int = 4,
    character: Char? = null,
    requester: FocusRequester = remember { FocusRequester() },
    isError: Boolean = false,
    onComplete: ((String) -> Unit)? = null,
    shape: Shape = RoundedCornerShape(4.dp),
    textColor: Color = Color.LightGray,
    borderColor: Color = MaterialTheme.driverColors.backgroundSecondary,
    padding: Dp = 8.dp,
    boxSize: Dp = 50.dp,
    borderWidth: Dp = 1.dp,
    fontSize: TextUnit = 8.sp,
    selectedBorderColor: Color = MaterialTheme.driverColors.backgroundSecondary,
    errorColor: Color = Color.Red,
    emptyBackgroundColor: Color = MaterialTheme.driverColors.backgroundSecondary,
    filledBackgroundColor: Color = MaterialTheme.driverColors.backgroundSecondary,
    lineWidth: Dp = 1.dp,
    style: ComposePinInputStyle = ComposePinInputStyle.BOX,
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // This is true only while the hidden text field holds focus. It gates the selected border, so
    // no cell is highlighted while the field is unfocused.
    val isFocused = remember { mutableStateOf(false) }

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The drawn cells are not editable, so a tap anywhere across the full width
                    // hands focus to the hidden field and raises the keyboard.
                    requester.requestFocus()
                    softwareKeyboardController?.show()
                },
        contentAlignment = Alignment.Center,
    ) {
        // Invisible text field that receives the keyboard input
        BasicTextField(
            value = value,
            onValueChange = {
                if (it.length <= length) {
                    // Input longer than length is dropped whole rather than trimmed. Pasting
                    // "12345" with length 4 leaves the value unchanged, and onValueChange is not
                    // called.
                    onValueChange(it)
                    if (it.length == length) {
                        // This runs on every accepted edit whose result has exactly length
                        // characters. With length 4, typing the fourth digit triggers it.
                        onComplete?.invoke(it)
                    }
                }
            },
            modifier = Modifier.background(Color.Transparent).alpha(0.01f).onFocusChanged {
                // Near-zero alpha and transparent text keep the field laid out and focusable while
                // only the cells are visible. The focus flag recorded here drives the cell
                // highlight.
                isFocused.value = it.isFocused
            }.focusRequester(requester),
            textStyle = TextStyle.Default.copy(color = Color.Transparent),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { softwareKeyboardController?.hide() }),
        )

        val windowInfo = LocalWindowInfo.current
        // Keyed on the window info, this collects the window-focus flag as it changes. Each time
        // the window becomes focused, including when it is already focused at first composition,
        // focus returns to the field and the keyboard is shown again.
        LaunchedEffect(windowInfo) {
            snapshotFlow { windowInfo.isWindowFocused }.collect { windowFocused ->
                if (windowFocused == true) {
                    requester.requestFocus()
                    softwareKeyboardController?.show()
                }
            }
        }

        Row(
            modifier =
                Modifier
                    .padding(padding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The Row's padding area is also a tap target, so taps between or around
                        // cells still open the keyboard.
                        requester.requestFocus()
                        softwareKeyboardController?.show()
                    },
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The number of cells always equals length, whatever the value's length. A cell counts
            // as filled when its index is below value.length. The selected cell is the one at
            // index value.length, so with "12" and length 4 cell 2 is highlighted. Once the value
            // is full, no index matches and nothing is highlighted.
            repeat(length) { index ->
                val isSelected = isFocused.value && index == value.length
                if (style == ComposePinInputStyle.BOX) {
                    Box(
                        modifier =
                            Modifier
                                .size(boxSize)
                                .background(
                                    color = if (index < value.length) filledBackgroundColor else emptyBackgroundColor,
                                    shape = shape
                                )
                                .border(
                                    width = borderWidth,
                                    color = when {
                                        // The error color overrides the selection color, so in
                                        // error state every border shows errorColor even on the
                                        // cursor cell.
                                        isError -> errorColor
                                        isSelected -> selectedBorderColor
                                        else -> borderColor
                                    },
                                    shape = shape,
                                ).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                ) {
                                    requester.requestFocus()
                                    softwareKeyboardController?.show()
                                },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        if (index < value.length) {
                            Text(
                                modifier = Modifier.align(Alignment.Center),
                                text = (character ?: value[index]).toString(),
                                color = textColor,
                                fontSize = fontSize,
                            )
                        }
                    }
                } else {
                    // In the line style each cell is lineWidth taller than it is wide, so the
                    // underline sits beneath a square boxSize area. With boxSize 50dp and
                    // lineWidth 1dp, the cell is 50dp by 51dp.
                    Box(modifier = Modifier.size(boxSize, boxSize + lineWidth).background(
                        color = if (index < value.length) filledBackgroundColor else emptyBackgroundColor,
                    ).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        requester.requestFocus()
                        softwareKeyboardController?.show()
                    }, contentAlignment = Alignment.TopStart) {
                        Canvas(
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            val color = when {
                                isError -> errorColor
                                isSelected -> selectedBorderColor
                                else -> borderColor
                            }
                            // The stroke is centred on y = height - lineWidth and is lineWidth
                            // thick. For a 51dp cell with a 1dp line, it is centred at 50dp and
                            // runs from 49.5dp to 50.5dp, and it spans the full cell width.
                            drawLine(
                                color,
                                start = Offset(
                                    x = 0f,
                                    y = size.height - lineWidth.toPx(),
                                ),
                                end = Offset(
                                    x = size.width,
                                    y = size.height - lineWidth.toPx(),
                                ),
                                strokeWidth = lineWidth.toPx(),
                            )
                        }
                        if (index < value.length) {
                            // The font size is converted to dp so the top padding can centre the
                            // glyph within the square area. With boxSize 50dp and fontSize 8sp at
                            // a scale where one sp equals one dp, the padding is (50 - 8) / 2 =
                            // 21dp.
                            val fontSizeDp = with(LocalDensity.current) { fontSize.toDp() }
                            Text(
                                modifier = Modifier.align(Alignment.TopCenter).padding(top = (boxSize - fontSizeDp) / 2),
                                text = (character ?: value[index]).toString(),
                                color = textColor,
                                fontSize = fontSize,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview value has more characters than the default length of 4, so all four cells render as
 * filled with the mask glyph, at a 44dp cell size.
 */
@Preview(showBackground = true, device = "id:pixel_8")
@Composable
private fun ComposePinInputPreview() {
    ComposePinInput(
        value = "confirmCode",
        onValueChange = {},
        character = '\u26AB',
        onComplete = {},
        boxSize = 44.dp,
    )
}

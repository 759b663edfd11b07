/*
 * Draws a single-line text field with a rounded outline, a thin underline mark and a faded hint,
 * and filters what the user types in phone, plate and car-number modes. The caller owns the text:
 * the field shows `text`, and each edit goes through onValueChange. That handler either passes a
 * filtered string to onTextChanged or drops the edit, so the shown text stays as it was. Focus is
 * tracked by two flags: `focused`, which tapping the outline sets and the Done key clears, and
 * `allowFocus`, which is set once the field gains focus and drives the outline colour, the
 * underline width and repeated focus requests.
 */
package acar.app.driver.views.custom

import acar.app.driver.theme.Dimens
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Latin letters paired with their Cyrillic look-alikes allowed in number plates
val listUpperChars = listOf(
    'A', 'А',
    'B', 'В',
    'E', 'Е',
    'K', 'К',
    'M', 'М',
    'H', 'Н',
    'O', 'О',
    'P', 'Р',
    'C', 'С',
    'T', 'Т',
    'X', 'Х',
    'Y', 'У'
)

/**
 * Only one mode applies per edit, checked in order: phone, then plate, then upperCaseOnly (which
 * is read only inside the car/plate/phone branch), then the general car-number layout.
 * upperCaseOnly also forces a text keyboard with all-capitals input.
 */
@Composable
fun TextInputComposable(
    text: String,
    hint: String,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 0.dp,
    isError: Boolean = false,
    isAutoCapitalized: Boolean = false,
    isCarNumber: Boolean = false,
    upperCaseOnly: MutableState<Boolean> = mutableStateOf(false),
    isPlateNumber: Boolean = false,
    isPhoneNumber: Boolean = false,
    textStyle: TextStyle = Type.titleH2.copy(color = MaterialTheme.driverColors.textPrimary),
    textColor: Color = MaterialTheme.driverColors.textPrimary,
    keyboardType: KeyboardType = KeyboardType.Text,
    focusRequester: FocusRequester = remember { FocusRequester() },
    focused: MutableState<Boolean> = remember { mutableStateOf(false) },
    onClick: () -> Unit = {},
    onTextChanged: (String) -> Unit
) {

    // Read here so that onFocusLost can clear focus for the whole screen, not only for this
    // field's requester.
    val focusManager = LocalFocusManager.current
    // Shared with the clickable on the outline, so the ripple shows interactions from that tap
    // target.
    val source = remember { MutableInteractionSource() }

    // Runs when the outline is tapped: the caller's onClick first, then the focused flag, then a
    // keyboard focus request through the same requester attached to the BasicTextField.
    val onFocusClick: () -> Unit = {
        onClick()
        focused.value = true
        focusRequester.requestFocus()

    }

    // Run by the IME Done action. It resets the flag, releases the requester and clears focus
    // through the focus manager, which hides the keyboard.
    val onFocusLost = {
        focused.value = false
        focusRequester.freeFocus()
        focusManager.clearFocus()
    }

    // Because `text` is controlled, skipping onTextChanged rejects the whole edit. A string that
    // gets too long after filtering is therefore ignored rather than cut short.
    val onValueChange: (String) -> Unit = {
        if (isCarNumber || isPlateNumber || isPhoneNumber) {

            if (isPhoneNumber) {
                // Drops every non-digit, so pasting "+7 (912) 345" gives "7912345".
                val filteredString = it.filter { it.isDigit() }
                // Ten digits at most; an eleventh keystroke is ignored.
                if (filteredString.length <= 10)
                    onTextChanged(filteredString)
            } else if (isPlateNumber) {
                // The counter advances for every incoming character, kept or not, so positions
                // refer to the raw input and not to the filtered result.
                var counter = 0
                val filteredString = it.filter {
                    // Raw positions 0 and 1 take a letter found in listUpperChars (checked in
                    // upper case, so "а" passes as "А") or a digit; every later position takes
                    // only a digit. "a1b2" becomes "a12", with letters kept in the case they were
                    // typed.
                    if (counter == 0 || counter == 1) {
                        counter++
                        it.isLetter() && listUpperChars.contains(it.uppercaseChar()) || it.isDigit()
                    } else {
                        counter++
                        it.isDigit()
                    }
                }
                // The plate filter allows up to ten characters.
                if (filteredString.length <= 10)
                    onTextChanged(filteredString)
            } else if (upperCaseOnly.value) {
                // Like the plate filter, but the first two raw positions must be letters from
                // listUpperChars and digits are not allowed there.
                var counter = 0
                val filteredString = it.filter {
                    if (counter == 0 || counter == 1) {
                        counter++
                        it.isLetter() && listUpperChars.contains(it.uppercaseChar())
                    } else {
                        counter++
                        it.isDigit()
                    }
                }
                // In this layout the upper limit is eight characters.
                if (filteredString.length <= 8)
                    onTextChanged(filteredString)
            } else {
                // The counter counts raw input positions, as in the branches above.
                var counter = 0
                val filteredString = it.filter {
                    // The letter-digit-digit-digit-letter-letter layout: "A123BC77" keeps all
                    // eight characters, while "1" typed at position 0 is dropped.
                    if (counter == 0 || counter == 4 || counter == 5) {
                        counter++
                        it.isLetter() && listUpperChars.contains(it.uppercaseChar())
                    } else {
                        counter++
                        it.isDigit()
                    }
                }
                // Up to nine characters, so a region code of two or three digits fits after the
                // six-character body.
                if (filteredString.length <= 9)
                    onTextChanged(filteredString)
            }
        } else {
            // With no special mode, the text is passed on unchanged.
            onTextChanged(it)
        }
    }
    // Text selection handles and highlight are made transparent while the field is empty.
    val selectionColors =
        if (text.isEmpty())
            TextSelectionColors(
                MaterialTheme.driverColors.transparency,
                MaterialTheme.driverColors.transparency
            )
        else TextSelectionColors(
            MaterialTheme.driverColors.brandPrimary,
            MaterialTheme.driverColors.brandPrimary
        )

    // Set to true while the field has focus and back to false when it loses focus, so the outline
    // colour and underline follow the field's focus.
    val allowFocus = remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(10.dp)

    // An error and focus both give the brand colour, so an error cannot be told apart from focus
    // by the outline alone.
    @Composable
    fun inputBorderColor(isError: Boolean, focused: MutableState<Boolean>) =
        if (isError)
            MaterialTheme.driverColors.brandPrimary
        else if (focused.value)
            MaterialTheme.driverColors.brandPrimary
        else
            MaterialTheme.driverColors.strokeSecondFlipped

    @Composable
    fun cursor(
        focused: MutableState<Boolean>,
        focusRequester: FocusRequester,
        text: String
    ): Brush {
        // This runs during composition, so while the flag is true every recomposition requests
        // focus again.
        if (focused.value) {
            focusRequester.requestFocus()
        }
        // Both gradient stops share one colour, so the brush paints a solid fill: transparent
        // while the text is empty, brand colour otherwise.
        return if (text.isEmpty())
            Brush.verticalGradient(
                0f to MaterialTheme.driverColors.transparency,
                1f to MaterialTheme.driverColors.transparency
            )
        else
            Brush.verticalGradient(
                0f to MaterialTheme.driverColors.brandPrimary,
                1f to MaterialTheme.driverColors.brandPrimary
            )
    }

    fun cursorWidth(
        focused: MutableState<Boolean>,
        text: String
    ): Dp {
        // The underline mark is 1dp wide while focused and zero-width otherwise.
        return if (focused.value) {
            1.0.dp
        } else {
            0.0.dp
        }
    }

    // composed is used because inputBorderColor is composable and must be
    // called within composition.
    fun Modifier.inputBorder(
        strokeWidth: Dp,
        isError: Boolean,
        focused: MutableState<Boolean>,
        source: MutableInteractionSource
    ): Modifier = composed {
        // The outline is drawn first, then clipped to the same 10dp rounded shape so the tap area
        // matches the corners.
        curve(
            borderWidth = strokeWidth,
            colorToBorder = inputBorderColor(isError, focused),
            colorOfShape = Color.Transparent,
            padding = 0.dp,
            cornerRadius = 10.dp
        )
            .clip(shape)
            .clickable(
                indication = ripple(bounded = false, radius = Dp.Unspecified),
                interactionSource = source,
                onClick = onFocusClick
            )
    }

    // Applies the empty-or-not selection colours only to this field.
    CompositionLocalProvider(
        LocalTextSelectionColors provides selectionColors
    ) {
            // The caller's modifier goes on the text field, the child the caller's layout places.
            BasicTextField(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        // Both gaining and losing focus are recorded in allowFocus.
                        allowFocus.value = focusState.hasFocus
                    },
                value = text,
                onValueChange = onValueChange,
                singleLine = true,
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The outline box gets allowFocus rather than focused, so its colour
                        // follows real focus and not the tap flag.
                        Box(
                            modifier = Modifier
                                .inputBorder(
                                    strokeWidth,
                                    isError,
                                    allowFocus,
                                    source
                                )
                        ) {
                            // Uses 0.99 of the width inside padding, with space-between putting
                            // the hint to the right of the typed text.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier
                                    .padding(
                                        horizontal = Dimens.BasePadding,
                                        vertical = Dimens.BasePadding
                                    )
                                    .fillMaxWidth(0.99f)
                            ) {
                                Column {
                                    innerTextField()
                                    Spacer(modifier = Modifier.height(1.dp))
                                    // A 1dp line under the text, sized by cursorWidth and filled
                                    // by cursor. Its width is fixed at 1dp, so it shows as a small
                                    // mark.
                                    Box(
                                        modifier = Modifier
                                            .clipToBounds()
                                            .height(1.dp)
                                            .width(cursorWidth(allowFocus, text))
                                            .background(brush = cursor(allowFocus, focusRequester, text), shape = RectangleShape)
                                    )
                                }
                                // The hint appears only while the field is empty, at 25% alpha of
                                // textColor.
                                if (text.isEmpty()) {
                                    Text(
                                        text = hint,
                                        style = textStyle.copy(textColor.copy(0.25f))
                                    )
                                }
                            }
                        }

                    }
                },
                textStyle = textStyle.copy(color = textColor),
                cursorBrush = SolidColor(MaterialTheme.driverColors.brandPrimary),

                keyboardActions = KeyboardActions(onDone = { onFocusLost() }),
                keyboardOptions = KeyboardOptions(
                    keyboardType =
                    if (upperCaseOnly.value)
                        KeyboardType.Text
                    else keyboardType,
                    autoCorrect = false,
                    capitalization =
                    if (upperCaseOnly.value)
                        KeyboardCapitalization.Characters
                    else if (isAutoCapitalized) {
                        // Sentence capitalization is used only when neither upperCaseOnly nor a
                        // caller preference for no capitalization applies.
                        KeyboardCapitalization.Sentences
                    } else {
                        KeyboardCapitalization.None
                    },
                    imeAction = ImeAction.Done
                )
            )
    }
}


/**
 * Lays out one empty field with the hint "+7" and a no-op change handler, pinned to the top-start
 * of a full-size column.
 */
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextInputComposable(text = "", hint = "+7") {}
    }
}

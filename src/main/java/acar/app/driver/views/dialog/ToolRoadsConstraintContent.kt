/*
 * Builds the toll-road entry dialog body from a title, a message, a decimal text field, a currency
 * label and a save button, each placed through a shared ConstraintLayoutScope by reference. The
 * class is itself the composable content lambda. Each call marks the content tracker, resets the
 * scope, creates fresh refs and attaches constraint objects that are remembered against the refs
 * they depend on. The shared text state sets both the button colour and whether the button is
 * enabled. After composition, a side effect hands the scope, the start and end states and the
 * channel to ToolRoadsLayoutEffect.
 */
package acar.app.driver.views.dialog

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import kotlinx.coroutines.channels.Channel

/**
 * All state is supplied by the caller and shared with it; text and toolSum go to both the field's
 * change handler and the save click handler.
 */
internal class ToolRoadsConstraintContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val text: MutableState<String>,
    private val focusRequester: FocusRequester,
    private val onClick: (Float) -> Unit,
    private val toolSum: MutableFloatState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writing the tracker makes the measure policy re-run after content changes
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content, so a value that is already set stays as
        // it is on every later recomposition.
        if (compositionSource.value === CompositionSource.Unknown) compositionSource.value =
            CompositionSource.Content
        // Resetting before createRefs makes each pass start from an empty scope instead of adding
        // to the refs and constraints of the previous pass.
        scope.reset()
        // The destructuring is positional, so the five names take the refs in this order;
        // reordering them would swap which element each constraint applies to.
        val (title, message, field, rub, ok) = scope.createRefs()
        // The title's constraints depend on no other ref, so a key-less remember builds them only
        // once.
        Text(
            stringResource(R.string.toll_roads_title),
            style = Type.titleH2.copy(color = MaterialTheme.driverColors.textPrimary),
            modifier = with(scope) { Modifier.constrainAs(title, remember { MessageDialogTitleConstraints() }) }
        )
        // The message is keyed on the title ref, so its constraints are rebuilt only when that ref
        // changes.
        Text(
            stringResource(R.string.toll_roads_message),
            style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary),
            modifier = with(scope) { Modifier.constrainAs(message, remember(title) { MessageDialogMessageConstraints(title) }) }
        )
        // Decimal restricts the soft keyboard to numeric input with a separator.
        val options = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal)
        val colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.driverColors.textPrimary,
            backgroundColor = MaterialTheme.driverColors.backgroundPrimary,
            cursorColor = MaterialTheme.driverColors.textPrimary,
        )
        // The change handler is remembered with no keys, so it keeps the text and toolSum
        // instances it first received for as long as it stays in composition.
        TextField(
            value = text.value,
            onValueChange = remember { ToolSumTextChange(text, toolSum) },
            modifier = with(scope) { Modifier.constrainAs(field, remember(message) { MessageConstraints(message) }) }
                .background(MaterialTheme.driverColors.backgroundPrimary)
                .focusable()
                .focusRequester(focusRequester),
            visualTransformation = VisualTransformation.None,
            keyboardOptions = options,
            colors = colors,
        )
        // The currency label is positioned from the field's ref and is rebuilt only when that ref
        // changes.
        Text(
            stringResource(R.string.toll_roads_prefix),
            style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary),
            modifier = with(scope) { Modifier.constrainAs(rub, remember(field) { IntupFillConstraints(field) }) }
        )
        // With empty text the button uses the unchecked track colour and is disabled; after a
        // value such as "12.5" is typed, it uses the brand colour and accepts clicks.
        val bg = if (text.value.isNotEmpty()) MaterialTheme.driverColors.brandPrimary
        else MaterialTheme.driverColors.uncheckedTrackColor
        // The clip comes before clickable in the chain, so the press ripple is confined to the
        // same 10dp rounded shape as the background. The save handler is re-created only when
        // onClick changes.
        Box(
            modifier = with(scope) {
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(bg, RoundedCornerShape(10.dp))
                    .constrainAs(ok, remember(field) { IntupBottomConstraints(field) })
            }
                .clickable(
                    onClick = remember(onClick) { ConfirmClick(text, onClick, toolSum) },
                    enabled = text.value.isNotEmpty()
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The label is centred by the Box alignment and by its own align modifier.
            Text(
                stringResource(R.string.save),
                Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = Type.bodyDefault.copy(color = MaterialTheme.driverColors.white),
            )
        }
        // Applies the collected constraints once composition is done
        SideEffect(
            effect = remember(scope, channel) { ConstraintSetUpdater(scope, start, end, channel) }
        )
    }
}

/*
 * Draws the body of the toll-road dialog inside a ConstraintLayout. It shows a title, a message, a
 * decimal text field, a prefix label and a rounded save button. Each child is bound to one of five
 * references and placed by its own constraint block. The text state drives both the field and the
 * save button, and the field's change handler and the button's click handler both receive the text
 * and toolSum states. Every pass touches the content tracker, resets the scope and recreates the
 * references, then compares the helpers hash code at the end to decide whether onHelpersChanged
 * must run.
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
import androidx.compose.material.TextFieldColors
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Serves as the composable content lambda of a ConstraintLayout. contentTracker, scope and
 * onHelpersChanged tie it to that layout, and the other parameters feed the text field and the
 * save button.
 */
class ToolRoadsDialogConstraintLayout5(
    private val contentTracker: MutableState<Unit?>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val text: MutableState<String>,
    private val focusRequester: FocusRequester,
    private val onClick: (Float) -> Unit,
    private val toolSum: MutableFloatState,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Reassigning the tracker makes the measure policy recompose in the same pass as the content.
    contentTracker.value = Unit
    // Read before the reset so that any change to the helpers during this pass can be detected at
    // the end.
    val lastHelpersHashCode: Int = scope.helpersHashCode
    // Clears the previous pass's references so that createRefs hands out the same references on
    // every recomposition and the constraint blocks keep matching their children.
    scope.reset()
    // Creates one reference per child, in the order title, message, field, prefix and save button.
    val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
    val componentRef1: ConstrainedLayoutReference = refs.component1()
    val componentRef2: ConstrainedLayoutReference = refs.component2()
    val componentRef3: ConstrainedLayoutReference = refs.component3()
    val componentRef4: ConstrainedLayoutReference = refs.component4()
    val componentRef5: ConstrainedLayoutReference = refs.component5()

    Text(
        text = stringResource(R.string.toll_roads_title),
        modifier =
            with(scope) {
              // The title's constraint block takes no other reference, so it is passed directly
              // without remember.
              Modifier.constrainAs(componentRef1, remember { MessageDialogTitleConstraints() })
            },
        style =
            Type.titleH2.copy(
                color = MaterialTheme.driverColors.textPrimary,
            ),
    )
    Text(
        text = stringResource(R.string.toll_roads_message),
        modifier =
            with(scope) {
              // Keyed on the title's reference, so this constraint block, which receives that
              // reference, is rebuilt only when the reference changes.
              Modifier.constrainAs(
                  componentRef2,
                  remember(componentRef1) { MessageDialogMessageConstraints(componentRef1) },
              )
            },
        style =
            Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textPrimary,
            ),
    )
    val value: String = text.value
    val visualTransformation: VisualTransformation = VisualTransformation.None
    // Asks the keyboard for a decimal keypad, but the field still shows whatever onValueChange
    // writes into text.
    val keyboardOptions: KeyboardOptions =
        KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal)
    val colors: TextFieldColors =
        TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.driverColors.textPrimary,
            backgroundColor = MaterialTheme.driverColors.backgroundPrimary,
            cursorColor = MaterialTheme.driverColors.textPrimary)
    // Keyed on componentRef2 for the same reason as the message's block, so the field's
    // constraints are rebuilt only when that reference changes.
    val function1 = remember(componentRef2) { MessageConstraints(componentRef2) }
    val modifier6 =
        with(scope) { Modifier.constrainAs(componentRef3, function1) }
            .background(color = MaterialTheme.driverColors.backgroundPrimary)
            .focusable()
            .focusRequester(focusRequester = focusRequester)
    // Remembered without keys, so the handler built in the first composition keeps the text and
    // toolSum states it captured then.
    val function5 = remember { ToolSumTextChange(text, toolSum) }
    TextField(
        value = value,
        onValueChange = function5,
        modifier = modifier6,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        colors = colors)

    Text(
        text = stringResource(R.string.toll_roads_prefix),
        modifier =
            with(scope) {
              Modifier.constrainAs(
                  componentRef4,
                  remember(componentRef3) { IntupFillConstraints(componentRef3) },
              )
            },
        style =
            Type.bodySmall.copy(
                color = MaterialTheme.driverColors.textPrimary,
            ),
    )
    val function3 = remember(componentRef3) { IntupBottomConstraints(componentRef3) }
    val modifier12 =
        with(scope) {
              // The clip comes before the background so the fill is cut to the 10 dp rounded
              // corners.
              Modifier.clip(shape = RoundedCornerShape(size = 10.dp))
                  .background(
                      color =
                          if (text.value.length > 0) {
                            MaterialTheme.driverColors.brandPrimary
                          } else {
                            MaterialTheme.driverColors.uncheckedTrackColor
                          },
                      shape = RoundedCornerShape(size = 10.dp),
                  )
                  .constrainAs(componentRef5, function3)
            }
            .clickable(
                enabled = text.value.length > 0,
                onClick = remember(onClick) { ConfirmClick(text, onClick, toolSum) })
    Box(
        modifier = modifier12,
        contentAlignment = Alignment.Center,
    ) {
      // The label is centered both by the Box's alignment and by its own align modifier.
      Text(
          text = stringResource(R.string.save),
          modifier = Modifier.wrapContentSize().align(Alignment.Center),
          textAlign = TextAlign.Center,
          lineHeight = 16.sp,
          style =
              Type.bodyDefault.copy(
                  color = MaterialTheme.driverColors.white,
              ),
      )
    }
    // If building the references or constraint blocks changed the helpers, onHelpersChanged runs
    // as a SideEffect after this composition is applied, so the layout can be measured again with
    // the new helpers.
    if (scope.helpersHashCode != lastHelpersHashCode) {
      SideEffect(effect = onHelpersChanged)
    }
  }
}

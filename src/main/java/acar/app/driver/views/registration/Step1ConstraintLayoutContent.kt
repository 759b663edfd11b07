/*
 * Renders the first registration step as the content of an animated ConstraintLayout and hands
 * each resulting constraint set to the animation. Every run resets the shared scope and constrains
 * six children in one column: title, label, phone input, agreements row, next button and bottom
 * link. After composition it commits a snapshot of the constraints: the first one seeds both start
 * and end, and later ones go to the channel. The phone text and checkbox states come from the
 * caller and decide whether the button is enabled. The suppression gives access to internal
 * ConstraintLayout members such as reset, containerObject and RawConstraintSet.
 * Step1AgreementConstraintLayoutContent composes the agreement row alone: a checkbox bound to
 * isChecked and a clickable agreement text; it writes contentTracker, which
 * Step1ConstraintLayoutMeasurePolicy reads, and schedules Step1ConstraintLayoutSideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.theme.Type
import acar.app.driver.theme.driverColors
import acar.app.driver.theme.driverDimens
import acar.app.driver.views.custom.BtnComposable
import acar.app.driver.views.custom.TextInputComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp

// Content of the animated ConstraintLayout on the first registration step
internal class Step1ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val secondaryPadding: Dp,
    private val phoneText: MutableState<String>,
    private val isChecked: MutableState<Boolean>,
    private val viewModel: RegistrationViewModel,
    private val onMoreInformationClick: () -> Unit,
    private val onAgreementsClick: () -> Unit,
    private val onSuccess: (registrationViewModel: RegistrationViewModel) -> Unit,
) {
    /**
     * Runs as the layout's content lambda, so it must be called inside composition with the scope
     * and states that the enclosing layout also reads.
     */
    @Composable
    operator fun invoke() {
        // Writes the tracker state on every pass, before any layout work, so that code reading it
        // is tied to this content.
        contentTracker.value = Unit
        // Moves compositionSource only from Unknown to Content and leaves any other value
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the previous pass so that createRefs starts
        // fresh and old constraints do not survive; it must come before createRefs.
        scope.reset()
        with(scope) {
            // Creates one reference for each direct child, in top-to-bottom order from ref1 to
            // ref6.
            val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = createRefs()
            val ref1: ConstrainedLayoutReference = refs.component1()
            val ref2: ConstrainedLayoutReference = refs.component2()
            val ref3: ConstrainedLayoutReference = refs.component3()
            val ref4: ConstrainedLayoutReference = refs.component4()
            val ref5: ConstrainedLayoutReference = refs.component5()
            val ref6: ConstrainedLayoutReference = refs.component6()
            Text(
                text = stringResource(R.string.registration_step1_title),
                modifier = Modifier.constrainAs(
                    ref1,
                    remember(secondaryPadding) {
                        // Remembered on the padding, so constrainAs gets the same builder instance
                        // until secondaryPadding changes.
                        SecondaryPaddingConstraints(secondaryPadding)
                    }
                ),
                maxLines = 2,
                style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary),
            )
            Text(
                text = stringResource(R.string.login_phone_number),
                modifier = Modifier.constrainAs(
                    ref2,
                    remember<ConstrainScope.() -> Unit>(ref1) {
                        {
                            // Each later child hangs from the bottom of the one above it and
                            // shares its start edge, which builds a left-aligned column.
                            top.linkTo(ref1.bottom)
                            start.linkTo(ref1.start)
                        }
                    },
                ),
                style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textSecondary),
            )
            // Reading phoneText here makes this content recompose on every edit, and that
            // recomputes the button's enabled state further down.
            val text = phoneText.value
            val hint = stringResource(R.string.phone_hint)
            val padding = MaterialTheme.driverDimens.smallPadding
            val keyboardType = KeyboardType.Phone
            val modifier = Modifier.constrainAs(
                ref3,
                remember<ConstrainScope.() -> Unit>(ref2) {
                    {
                        top.linkTo(ref2.bottom)
                        start.linkTo(ref2.start)
                    }
                },
            )
            TextInputComposable(
                text = text,
                hint = hint,
                modifier = modifier,
                strokeWidth = padding,
                keyboardType = keyboardType,
                onTextChanged = remember<(String) -> Unit> { { phoneText.value = it } },
            )
            // Clip comes before background so the fill is painted inside the 10dp rounded corners.
            val agreementsModifier = Modifier
                .clip(RoundedCornerShape(Dp(10f)))
                .background(MaterialTheme.driverColors.backgroundSecondary)
                .constrainAs(
                    ref4,
                    remember<ConstrainScope.() -> Unit>(ref3, secondaryPadding) {
                        {
                            // Only this row, and the button below it, get the secondaryPadding gap
                            // above them.
                            top.linkTo(ref3.bottom, secondaryPadding)
                            start.linkTo(ref3.start)
                        }
                    },
                )
            // This nested layout has its own scope, so its checkbox and text constraints are not
            // part of the set sent for animation.
            ConstraintLayout(modifier = agreementsModifier) {
                val (checkboxRef, agreementsTextRef) = createRefs()
                // The checkbox is centered vertically in the row and the text starts at its end
                // edge; tapping the text calls onAgreementsClick and does not toggle the box.
                Checkbox(
                    checked = isChecked.value,
                    onCheckedChange = { isChecked.value = it },
                    modifier = Modifier.constrainAs(checkboxRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                )
                Text(
                    text = stringResource(R.string.registration_agreements),
                    modifier = Modifier
                        .clickable(onClick = onAgreementsClick)
                        .constrainAs(agreementsTextRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(checkboxRef.end)
                        },
                    style = Type.bodySmall.copy(color = MaterialTheme.driverColors.textPrimary),
                )
            }
            // The phone number has to be complete and the agreements accepted
            val isEnabled = phoneText.value.length == 10 && isChecked.value
            // For example, ten typed characters with the box ticked enable the button, while nine
            // or eleven characters, or an unticked box, leave it disabled; the check counts
            // characters, not digits.
            BtnComposable(
                text = stringResource(R.string.registration_next),
                enabled = isEnabled,
                modifier = Modifier.constrainAs(
                    ref5,
                    remember<ConstrainScope.() -> Unit>(ref4, secondaryPadding) {
                        {
                            top.linkTo(ref4.bottom, secondaryPadding)
                            // Linking both start and end to the parent centers the button
                            // horizontally instead of aligning it with the column's start.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    },
                ),
                onClick = remember(viewModel) {
                    {
                        onSuccess(viewModel)
                    }
                },
            )
            val text1 = stringResource(R.string.registration_step1_bottom_text)
            val center = TextAlign.Center
            val style = Type.button.copy(color = MaterialTheme.driverColors.brandPrimary)
            // Clip comes before clickable so the click indication stays inside the 2dp rounded
            // corners.
            val modifier3 = Modifier
                .clip(RoundedCornerShape(Dp(2f)))
                .clickable(onClick = onMoreInformationClick)
            Text(
                text = text1,
                modifier = modifier3.constrainAs(
                    ref6,
                    remember<ConstrainScope.() -> Unit>(ref5) {
                        {
                            // Linking to both edges of the button centers the link under it, and
                            // TextAlign.Center centers lines inside it.
                            top.linkTo(ref5.bottom)
                            start.linkTo(ref5.start)
                            end.linkTo(ref5.end)
                        }
                    },
                ),
                textAlign = center,
                maxLines = 2,
                style = style,
            )
        }
        // Once applied, the new constraints either seed the start/end sets or go to the animation channel
        SideEffect {
            // Cloning the container makes the sent set a snapshot that the next pass's reset
            // cannot change.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            // On the first pass both are null, so start takes the set and end copies it, and
            // nothing animates; later sets use trySend, which does not suspend inside SideEffect.
            if (start.value != null && end.value != null) {
                channel.trySend(constraintSet)
            } else {
                start.value = constraintSet
                end.value = start.value
            }
        }
    }
}

/**
 * Компонент [Step1AgreementConstraintLayoutContent] предоставляет UI-элементы для соглашения.
 *
 * @property start Состояние [start], передаваемое в побочный эффект после композиции.
 * @property end Состояние [end], передаваемое в побочный эффект после композиции.
 * @property isChecked Состояние [isChecked] отвечает за значение чек-бокса ("принять или нет").
 * @property onAgreementsClick Callback [onAgreementsClick] вызывается при нажатии на текст соглашения.
 */
internal class Step1AgreementConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val isChecked: MutableState<Boolean>,
    val onAgreementsClick: () -> Unit,
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // traceEventStart runs only while tracing is active, and the traceEventEnd at the bottom
        // is guarded by the same check, so the pair stays balanced.
        if (isTraceInProgress()) traceEventStart(
            -74958949,
            -1,
            -1,
            "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
        )
        // Установка значения трекера контента.
        contentTracker.value = Unit

        // Проверка на неизвестный источник композиции.
        if (compositionSource.value == CompositionSource.Unknown) {
            // Content is written only while the source is still Unknown, so a source already
            // recorded is never overwritten here.
            compositionSource.value = CompositionSource.Content
        }

        // Сброс и пересоздание ссылок для ConstraintLayoutScope.
        scope.reset()
        // This group must be closed by endReplaceGroup after both children are emitted; dropping
        // or moving the close would leave the composer's groups unbalanced.
        currentComposer.startReplaceGroup(296936266)
        val (box, text) = scope.createRefs()
        val colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.driverColors.brandPrimary,
            uncheckedColor = MaterialTheme.driverColors.textSecondary,
            checkmarkColor = MaterialTheme.driverColors.backgroundSecondary
        )

        // The keyless remember builds the change handler once for this position, bound to the
        // isChecked state received at first composition.
        Checkbox(
            checked = isChecked.value,
            onCheckedChange = remember { AcceptLicenseChanged(isChecked) },
            modifier = with(scope) { Modifier.constrainAs(box, CheckRowConstraints) }
                .background(MaterialTheme.driverColors.backgroundSecondary),
            colors = colors
        )

        val acceptAgreement = geAcceptText()

        ClickableText(
            text = acceptAgreement,
            modifier = with(scope) {
                Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .constrainAs(text, remember(box) { CheckBoxTextConstraints(box) })
            },
            onClick = remember(acceptAgreement, onAgreementsClick) {
                AgreementLinkClick(acceptAgreement, onAgreementsClick)
            },
        )

        currentComposer.endReplaceGroup()
        // SideEffect runs after each successful composition; the effect object is rebuilt only
        // when scope or channel changes, so it keeps the start and end states captured at that
        // moment.
        SideEffect(remember(scope, channel) { Step1ConstraintLayoutSideEffect(scope, start, end, channel) })

        if (isTraceInProgress()) traceEventEnd()
    }

}

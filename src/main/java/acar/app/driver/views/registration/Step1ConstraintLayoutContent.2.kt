/*
 * Composes the agreement content inside a ConstraintLayout: a checkbox bound to isChecked and a
 * clickable agreement text, both placed through references created from scope. Each composition
 * writes contentTracker, which Step1ConstraintLayoutMeasurePolicy reads in measure, and registers
 * Step1ConstraintLayoutSideEffect to run after composition with scope, start, end and channel. The
 * order matters: reset the scope, create the references, compose both children inside a replace
 * group, then schedule the effect.
 */
package acar.app.driver.views.registration

import acar.app.driver.theme.driverColors
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

/**
 * Компонент [Step1ConstraintLayoutContent] предоставляет UI-элементы для соглашения.
 *
 * @property start Состояние [start], передаваемое в побочный эффект после композиции.
 * @property end Состояние [end], передаваемое в побочный эффект после композиции.
 * @property isChecked Состояние [isChecked] отвечает за значение чек-бокса ("принять или нет").
 * @property onAgreementsClick Callback [onAgreementsClick] вызывается при нажатии на текст соглашения.
 */
internal class Step1ConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<Any?>,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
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
            onCheckedChange = remember { AcceptCheckboxChange(isChecked) },
            modifier = with(scope) { Modifier.constrainAs(box, AcceptBoxConstraint) }
                .background(MaterialTheme.driverColors.backgroundSecondary),
            colors = colors
        )

        val acceptAgreement = geAcceptText()

        ClickableText(
            text = acceptAgreement,
            modifier = with(scope) {
                Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .constrainAs(text, remember(box) { AcceptTextConstraint(box) })
            },
            onClick = remember(acceptAgreement, onAgreementsClick) {
                AcceptTextClick(acceptAgreement, onAgreementsClick)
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

/*
 * Composes the same checkbox and clickable agreement text as Step1AgreementConstraintLayoutContent, and
 * also detects whether composing the children changed the scope's helpers. It snapshots
 * helpersHashCode before resetting the scope, compares it once the children are composed and, on a
 * difference, schedules onHelpersChanged through SideEffect, so the callback runs only after the
 * composition is applied. Unlike the other content class, it does not touch a composition source
 * and schedules no start or end effect.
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
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Класс [Step1ConstraintLayoutHelpersContent] предоставляет UI-элементы для построения лайоута.
 */
internal class Step1ConstraintLayoutHelpersContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val isChecked: MutableState<Boolean>,
    val onAgreementsClick: () -> Unit
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        if (isTraceInProgress()) {
            traceEventStart(
                1200550679,
                -1,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
            )
        }
        contentTracker.value = Unit
        // The hash is read before reset() and before the children are composed, so the later
        // comparison covers every helper change made during this pass.
        val tempResultId = scope.helpersHashCode
        scope.reset()
        currentComposer.startReplaceGroup(296936266)

        // createRefs must follow reset(). box is also handed to CheckBoxTextConstraints, which is
        // remembered with box as its key, so the text's constraint object is rebuilt only when
        // that reference changes.
        val (box, text) = scope.createRefs()
        val colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.driverColors.brandPrimary,
            uncheckedColor = MaterialTheme.driverColors.textSecondary,
            checkmarkColor = MaterialTheme.driverColors.backgroundSecondary
        )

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
        // Хелперы изменились за время композиции — сообщаем об этом.
        if (scope.helpersHashCode != tempResultId) {
            // For example, if 17 was captured before and the children leave 42, onHelpersChanged
            // runs once the composition commits; equal hashes schedule nothing.
            SideEffect(onHelpersChanged)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

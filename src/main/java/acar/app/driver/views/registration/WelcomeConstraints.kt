/*
 * Constraint blocks and click handlers of the welcome step (Welcome, WelcomeRuTaxi and the document
 * rows): the intro text at the top, the passport, car and licence rows stacked below it, the next
 * button pinned to the bottom, and each row's tile and label.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun ConstrainScope.textConstraints(secondaryPadding: Dp) {
    width = Dimension.wrapContent
    height = Dimension.wrapContent
    top.linkTo(parent.top, margin = secondaryPadding)
}

internal fun ConstrainScope.passportConstraints(textRef: ConstrainedLayoutReference) {
    top.linkTo(textRef.bottom, margin = 24.dp)
}

internal fun ConstrainScope.carConstraints(passportRef: ConstrainedLayoutReference) {
    top.linkTo(passportRef.bottom, margin = 16.dp)
}

internal fun ConstrainScope.licenseConstraints(carRef: ConstrainedLayoutReference) {
    top.linkTo(carRef.bottom, margin = 16.dp)
}

internal fun ConstrainScope.nextConstraints() {
    height = Dimension.wrapContent
    width = Dimension.wrapContent
    bottom.linkTo(parent.bottom, margin = 24.dp)
}

internal fun ConstrainScope.blockConstraints(secondaryPadding: Dp) {
    start.linkTo(parent.start, margin = secondaryPadding)
}

// The label sits right of the tile, centred on it vertically.
internal fun ConstrainScope.labelConstraints(blockRef: ConstrainedLayoutReference, secondaryPadding: Dp) {
    start.linkTo(blockRef.end, margin = secondaryPadding)
    top.linkTo(blockRef.top)
    bottom.linkTo(blockRef.bottom)
}

// Calls the callback of the link whose annotation covers the tapped offset.
internal fun welcomeAcceptClick(
    annotatedText: AnnotatedString,
    offset: Int,
    onAccept1Click: () -> Unit,
    onAccept2Click: () -> Unit
) {
    annotatedText.getStringAnnotations("onAccept1Click", offset, offset).firstOrNull()?.run { onAccept1Click() }
    annotatedText.getStringAnnotations("onAccept2Click", offset, offset).firstOrNull()?.run { onAccept2Click() }
}

internal fun welcomeNextClick(onNext: (RegistrationScreenState) -> Unit) {
    onNext(RegistrationScreenState.STEP_1)
}

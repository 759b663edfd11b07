/*
 * Applied as a semantics block, invoke sets exactly one property on the receiver,
 * designInfoProvider, to the same Measurer instance that Step1ConstraintLayoutMeasurePolicy and
 * Step1ConstraintLayoutPlacement use.
 */
package acar.app.driver.views.registration

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Передаёт [measurer] в семантику как поставщик данных для инструментов разработки.
 */
internal class Step1ConstraintLayoutSemantics(
    val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticProperties: SemanticsPropertyReceiver) {
        semanticProperties.designInfoProvider = measurer
    }
}

/*
 * Publishes the Measurer as the design info provider semantics property, which is set on the
 * nested layout's modifier.
 */
package acar.app.driver.views.ordersScreen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class OrdersConstraintDesignInfo(private val measurer: Measurer) :
(SemanticsPropertyReceiver) -> Unit {
override operator fun invoke(receiver: SemanticsPropertyReceiver) {
receiver.designInfoProvider =
measurer
}
}

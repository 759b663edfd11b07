/*
 * This semantics lambda exposes the shared Measurer as the layout's design-info provider in the
 * semantics tree.
 */
package acar.app.driver.views.mainActivity

import androidx.constraintlayout.compose.designInfoProvider

private class NaviListDesignInfo(private val measurer: androidx.constraintlayout.compose.Measurer):  (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        p.designInfoProvider = measurer
    }
}

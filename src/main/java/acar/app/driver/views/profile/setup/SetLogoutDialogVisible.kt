/*
 * Click callback that opens the logout dialog. It ignores its Int argument, so any index opens it.
 */
package acar.app.driver.views.profile.setup

import androidx.compose.runtime.MutableState

internal class SetLogoutDialogVisible(
    private val isLogoutDialog: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(int: Int) {
        isLogoutDialog.value = true
    }
}

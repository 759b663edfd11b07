/*
 * Collects CurrentOrder.isCallByThePhone for as long as the calling coroutine runs, passing each
 * value to CallOnThePhoneCollector.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.model.CurrentOrder
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CallOnThePhoneCoroutine(
    private val context: Context,
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished collector call when a newer value arrives.
        CurrentOrder.isCallByThePhone.collectLatest(CallOnThePhoneCollector(context,activity))
    }
}

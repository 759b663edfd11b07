/*
 * Runs one of three endless loops inside a coroutine scope, chosen by case, and each loop stops
 * once the scope is no longer active. Case 0 runs a full sync every 5 seconds. Case 1 waits 3
 * seconds, then runs a quick sync every 3 seconds. A failing sync in either case sends a logout
 * event broadcast to the service's own package. Any other case drives the shared syncing flag from
 * the service's sync state.
 */
package unnamed

import android.content.Intent
import com.alrato.business.services.SyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SyncServiceCoroutine(
    private val case: Int,
    private val service: SyncService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        when (case) {
            0 -> {
                while (it.isActive) {
                    try {
                        SyncService.runSyncCycle(service)
                    } catch (e: Exception) {
                        // a failed sync is reported to the app as a logout event
                        val intent = Intent("com.alrato.business.receivers.AppEvents").apply {
                            setPackage(service.packageName)
                            putExtra("event_type", AppEventType.Logout.ordinal)
                        }
                        service.sendBroadcast(BroadcastIntents.prepare(intent, BroadcastMode.DEFAULT))
                    }
                    // This delay sits outside the try, so a cancellation during it propagates and
                    // ends the loop.
                    delay(5000)
                }
            }
            1 -> {
                delay(3000)
                while (it.isActive) {
                    try {
                        SyncService.runQuickSyncCycle(service)
                    } catch (e: Exception) {
                        // a failed sync is reported to the app as a logout event
                        val intent = Intent("com.alrato.business.receivers.AppEvents").apply {
                            setPackage(service.packageName)
                            putExtra("event_type", AppEventType.Logout.ordinal)
                        }
                        service.sendBroadcast(BroadcastIntents.prepare(intent, BroadcastMode.DEFAULT))
                    }
                    delay(3000)
                }
            }
            else -> {
                // While the state is Success, the flag is true for one second out of every three;
                // otherwise it is set false every second.
                while (it.isActive) {
                    try {
                        if (service.syncState == SyncState.Success) {
                            delay(1000)
                            SyncSignals.syncing.update(true)
                            delay(1000)
                        }
                        SyncSignals.syncing.update(false)
                        delay(1000)
                    } catch (e: Exception) {
                        // Exceptions are logged here, including a cancellation thrown by delay;
                        // after a cancellation the isActive check ends the loop.
                        AppLog.tree.tag("syncSuccess")
                        AppLog.tree.debug("e = [$e]")
                    }
                }
            }
        }
    }
}

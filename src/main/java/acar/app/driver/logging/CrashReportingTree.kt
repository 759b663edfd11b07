/*
 * Passes every log entry to Timber's debug tree, then on a background coroutine may turn warnings
 * and errors into a user alert. Verbose and debug entries, common network, cancellation, parsing
 * and security exceptions, and blank texts are dropped. Any remaining text switches off the action
 * button animation in CurrentOrder. Texts that start with the listed connection prefixes are then
 * dropped, and the rest are posted to AlertLiveData.
 */
package acar.app.driver.logging

import acar.app.driver.live.AlertLiveData
import acar.app.driver.model.CurrentOrder
import android.util.Log
import com.google.gson.JsonSyntaxException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class CrashReportingTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)

        // Each call starts a new IO-dispatcher scope, so filtering and posting never block the
        // thread that logged.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            if (priority == Log.VERBOSE || priority == Log.DEBUG)
                return@launch

            t?.printStackTrace()

            // Network, cancellation and parsing errors are not shown to the user
            when (t) {
                is SocketTimeoutException,
                is SocketException,
                is CancellationException,
                is JsonSyntaxException,
                is SecurityException,
                is UnknownHostException,
                    -> return@launch
            }

            // A throwable's non-null message overrides the log message, so an exception with
            // message "y" logged with text "x" alerts "y".
            val text = if (t?.message != null)
                t.message ?: ""
            else message

            if (text.isBlank())
                return@launch

            CurrentOrder.changeIsEnabledActionButtonAnimation(false)

            if (text.startsWith("Failed to connect to") || text.startsWith("Unable to resolve host") || text.startsWith("Job was"))
                return@launch

            AlertLiveData.postValue(text)
        }
    }
}

/*
 * Watches the shared photo request stream while the activity's lifecycle lasts and opens the photo
 * screen for each non-null request, passing it as JSON.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.extentions.navigateWithArg
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class AutoPhotoRequestLauncher(
    private val activity: MainActivity,
) {

    fun start() {
        // Tied to lifecycleScope, so collection stops when the activity is destroyed; calling
        // start twice would run two collectors and navigate twice per request.
        activity.lifecycleScope.launch {
            MainActivity.autoPhotoRequest.collectLatest { autoPhotoRequestEntity ->
                autoPhotoRequestEntity?.let { request ->
                    if (activity.confirmLogout.value.not()) {

                        activity.mainNavController.navigateWithArg(
                            "AskPhotoScreen",
                            "photoRequest",
                            Gson().toJson(request)
                        )
                    }
                }
            }
        }
    }
}

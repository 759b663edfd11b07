/*
 * Click action that calls onGoAwayFromMapClicked, then requests the current auto, and the profile
 * info from inside its callback, calling the listener only inside the profile callback.
 */
package acar.app.driver.views.map

import kotlin.Unit

internal class GoAwayFromMapAction(
    private val viewModel: MapViewModel, private val onProfileListener: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.onGoAwayFromMapClicked()
        viewModel.getCurrentAuto {
            viewModel.getProfileInfo {
                onProfileListener()
            }
        }
    }
}

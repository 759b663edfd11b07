/*
 * Turns a tapped navigator index into the matching opener: 0 calls openGoogleNavigator, 1 calls
 * openYandexNavigator and 2 calls open2GisNavigator, each with the activity's mapViewModel.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.extentions.open2GisNavigator
import acar.app.driver.extentions.openGoogleNavigator
import acar.app.driver.extentions.openYandexNavigator
import acar.app.driver.live.OpenNavi

class NaviListItemClick(
    private val index : Int,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.openGoogleNavigator(activity.mapViewModel)
            }
            1 -> {
                activity.openYandexNavigator(activity.mapViewModel)
            }
            2 -> {
                activity.open2GisNavigator(activity.mapViewModel)
            }
        }
        // This runs for every index, including values outside 0 to 2 that open nothing, so any tap
        // clears OpenNavi.
        OpenNavi.value = false
    }
}

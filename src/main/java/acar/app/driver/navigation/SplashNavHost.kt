/*
 * Hosts the splash flow in a Compose navigation graph with two string routes, the splash screen
 * and the new-version screen, inside a Scaffold with the driver background colour. The caller owns
 * the NavHostController and the callbacks and only wires them in here, so moving to the
 * new-version screen needs a navigate call on that same controller.
 */
package acar.app.driver.navigation

import acar.app.driver.extentions.isRuTaxi
import acar.app.driver.theme.driverColors
import acar.app.driver.views.newVersion.NewVersionScreen
import acar.app.driver.views.splashActivity.SplashViewModel
import acar.app.driver.views.splashScreen.SplashScreen
import acar.app.driver.views.splashScreen.SplashScreenRuTaxi

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/**
 * Route names; navigating this controller to any other string finds no matching destination.
 */
const val SplashDestination = "SplashScreen"
const val NewVersionDestination = "NewVersionScreen"

@Composable
fun SplashContent(
    splashViewModel: SplashViewModel,
    navController: NavHostController,
    onRefreshClick: () -> Unit,
    onCloseClick: () -> Unit,
    onNext: () -> Unit
) {
    Scaffold(
        containerColor = MaterialTheme.driverColors.backgroundTertiary
    ) { paddings ->
        val modifier = Modifier
            .fillMaxSize()
            .padding(paddings)

        NavHost(
            navController = navController,
            startDestination = SplashDestination,
            modifier = modifier
        ) {
            composable(SplashDestination) {
                // The receiver is a fixed literal, so the same splash variant is picked on every
                // composition.
                if ("driverProd".isRuTaxi()) {
                    SplashScreenRuTaxi(splashViewModel, onNext)
                } else {
                    SplashScreen(splashViewModel, onNext)
                }
            }
            composable(NewVersionDestination) {
                NewVersionScreen(onRefreshClick, onCloseClick)
            }
        }
    }
}

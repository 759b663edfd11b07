/*
 * Builds the driver app's navigation graph inside a Scaffold. MainContent registers one
 * destination per screen, and each private NavGraphBuilder extension connects that screen's
 * callbacks to navigation calls. Data moves between screens as key/value pairs: the sender writes
 * them with navigateWithArg or navigateWithArgs, and the receiving destination reads them back
 * with popArgs, using the ARG_ keys declared here and a fallback for every missing value. Several
 * branches read PrefHelper.token to choose between the login flow and the map. WebView receives a
 * return route and a registration state, so it can rebuild a screen when the back stack has
 * nothing to pop.
 */
package acar.app.driver.navigation

import acar.app.driver.R
import acar.app.driver.extentions.navLeftEnter
import acar.app.driver.extentions.navRightExit
import acar.app.driver.extentions.navigateWithArg
import acar.app.driver.extentions.navigateWithArgs
import acar.app.driver.extentions.popArgs
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.OrderState
import acar.app.driver.model.toInt
import acar.app.driver.model.toOrderState
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.about.AboutScreen
import acar.app.driver.views.askPhoto.AskPhotoScreen
import acar.app.driver.views.authScreen.AuthScreen
import acar.app.driver.views.login.LoginScreen
import acar.app.driver.views.mainActivity.MainActivity
import acar.app.driver.views.map.MapScreen
import acar.app.driver.views.map.MapViewModel
import acar.app.driver.views.orderDeatailsScreen.OrderDetailsScreen
import acar.app.driver.views.ordersDistricts.OrdersDistrictsScreen
import acar.app.driver.views.ordersScreen.OrdersScreen
import acar.app.driver.views.profile.ProfileScreen
import acar.app.driver.views.profile.setup.ProfileSetupScreen
import acar.app.driver.views.profile.stat.ProfileStatScreen
import acar.app.driver.views.registration.RegistrationScreen
import acar.app.driver.views.registration.registrationScreenStateFromInt
import acar.app.driver.views.userLicence.WebViewScreen
import acar.app.network.response.registration.AutoPhotoRequestEntity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import com.google.gson.Gson

/**
 * Route strings have no argument placeholders, so every argument travels through
 * navigateWithArg(s) and popArgs instead of inside the route.
 */
const val AboutDestination = "AboutScreen"

const val AuthDestination = "AuthScreen"
const val LoginDestination = "LoginScreen"
const val OrdersDestination = "OrdersScreen"
const val OrdersDistrictsDestination = "OrdersDistrictsScreen"
const val OrderDetailsDestination = "OrderDetailsScreen"
const val ProfileSetupDestination = "ProfileSetupScreen"
const val ProfileStatDestination = "ProfileStatScreen"
const val AskPhotoDestination = "AskPhotoScreen"
const val MapDestination = "MapScreen"
const val ProfileDestination = "ProfileScreen"
const val RegistrationDestination = "RegistrationScreen"
const val WebViewDestination = "WebViewScreen"

/**
 * Senders and receivers must use the same constant for a key; receivers below fall back to a
 * default whenever popArgs yields null.
 */
const val ARG_TITLE = "title"
const val ARG_URL = "url"
/**
 * ARG_STATE is read by registration and also by WebView, which hands it back to registration.
 */
const val ARG_STATE = "state"
const val ARG_ID = "id"
const val ARG_ORDER_ID = "orderId"
/**
 * ARG_DESTINATION names the route WebView opens when its back press finds nothing to pop.
 */
const val ARG_DESTINATION = "destination"
const val ARG_DISTRICT_ID = "district_id"
const val ARG_DISTRICT_NAME = "district_name"
const val ARG_CLASS_AUTO = "class_auto"
const val ARG_SELECTED_TAG = "selected_tag"
/**
 * The value under this key is JSON text that askPhotoContent parses with Gson into
 * AutoPhotoRequestEntity.
 */
const val ARG_PHOTO_REQUEST = "photoRequest"

/**
 * startDestination must match one of the routes registered below, because NavHost needs its start
 * route in the graph. mapViewModel and onMapScreenStart go only to the map destination, and
 * onLogoutClick goes only to the profile.
 */
@Composable
fun MainContent(
    navController: NavHostController,
    mapViewModel: MapViewModel,
    startDestination: String,
    onMapScreenStart: () -> Unit,
    onLogoutClick: (Int) -> Unit
) {
    // The Scaffold's padding is applied to the NavHost, so every screen is laid out inside the
    // scaffold's insets.
    Scaffold(
        containerColor = MaterialTheme.driverColors.backgroundTertiary
    ) { paddings ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
        ) {
            // Each call adds one route. A route left out here would make any navigate call to it
            // throw at runtime.
            loginContent(navController)
            registrationContent(navController)
            webViewContent(navController)
            mapContent(mapViewModel, navController, onMapScreenStart)
            profileContent(navController, onLogoutClick)
            profileSetupContent(navController)
            profileStatContent(navController)
            authContent(navController)
            aboutContent(navController)
            ordersContent(navController)
            districtContent(navController)
            orderDetailsContent(navController)
            askPhotoContent(navController)
        }
    }
}

/**
 * Shows the pre-order district list and forwards the chosen district to the orders list. The order
 * state arrives under ARG_ID (0 when absent) and is passed on unchanged with the district.
 */
private fun NavGraphBuilder.districtContent(navController: NavHostController) {
    composable(
        route = OrdersDistrictsDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        // This value is read when the destination composes and is captured by the onDistinctClick
        // lambda below.
        val id = navController.popArgs(ARG_ID)?.toInt() ?: 0
        // The five keys and five values are written in matching positions. A new key needs its
        // value at the same index. classAuto and selectedTag are read back as Ints in
        // ordersContent.
        OrdersDistrictsScreen(
            onBackClick = {
                navController.popBackStack()
            },
            onDistinctClick = { district, classAuto, selectedTag ->
                navController.navigateWithArgs(
                    OrdersDestination,
                    args = arrayListOf(
                        ARG_ID,
                        ARG_DISTRICT_ID,
                        ARG_DISTRICT_NAME,
                        ARG_CLASS_AUTO,
                        ARG_SELECTED_TAG
                    ),
                    values = arrayListOf(
                        id,
                        district.id,
                        district.name,
                        classAuto,
                        selectedTag
                    )
                )
            }
        )
    }
}

/**
 * Shows one order's details. ARG_ID carries the order state forwarded by ordersContent, and
 * ARG_ORDER_ID carries the clicked order's id.
 */
private fun NavGraphBuilder.orderDetailsContent(navController: NavHostController) {
    composable(
        route = OrderDetailsDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        // Falls back to 0 here, while ordersContent falls back to -1 for the same key.
        val id = navController.popArgs(ARG_ID)?.toInt() ?: 0
        // The order id is read as a Long, matching the it.id that ordersContent's onOrderClick
        // sends.
        val orderId = navController.popArgs(ARG_ORDER_ID)?.toLong() ?: 0L
        OrderDetailsScreen(
            orderState = id,
            orderId = orderId,
            onBackClick = {
                navController.popBackStack()
            }
        )
    }
}

/**
 * Lists orders for one state, optionally filtered by district, car class and service tag. It is
 * reached from the map, the district list and the profile history. Its filter defaults (district
 * 0, empty name, class -1, tag -1) match the values the map and history entries send explicitly,
 * so a missing filter and an unfiltered request are handled the same way.
 */
private fun NavGraphBuilder.ordersContent(navController: NavHostController) {
    composable(
        route = OrdersDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        // -1 when absent. toOrderState() converts it back to an OrderState for the back handling
        // below.
        val id = navController.popArgs(ARG_ID)?.toInt() ?: -1
        val districtId = navController.popArgs(ARG_DISTRICT_ID)?.toInt() ?: 0
        val districtName = navController.popArgs(ARG_DISTRICT_NAME) ?: ""
        val workClass = navController.popArgs(ARG_CLASS_AUTO)?.toInt() ?: -1
        val selectedTag = navController.popArgs(ARG_SELECTED_TAG)?.toInt() ?: -1
        // onOrderClick forwards the same state id together with the clicked order's id, which
        // orderDetailsContent reads under ARG_ID and ARG_ORDER_ID.
        OrdersScreen(
            orderState = id,
            districtId = districtId,
            districtName = districtName,
            preClassAuto = workClass,
            preSelectedTag = selectedTag,
            onOrderClick = {
                navController.navigateWithArgs(
                    OrderDetailsDestination,
                    arrayListOf(
                        ARG_ID,
                        ARG_ORDER_ID
                    ),
                    values = arrayListOf(
                        id,
                        it.id
                    )
                )
            },
            onBackClick = {
                val state = id.toOrderState()
                val prev = navController.previousBackStackEntry?.destination?.route
                if (state == OrderState.HistoryOrderState && prev != ProfileDestination) {
                    // History opened from anywhere but Profile (for example with the map beneath
                    // it) goes to Profile instead. popUpTo with inclusive also removes this Orders
                    // entry, so a back press from Profile does not return here.
                    navController.navigate(ProfileDestination) {
                        popUpTo(OrdersDestination) { inclusive = true }
                    }
                } else {
                    // Every other state, and history opened from Profile as profileContent's
                    // onHistoryClick does it, simply pops one entry.
                    navController.popBackStack()
                }
            }
        )
    }
}

/**
 * The About screen, whose back press only pops to the previous entry.
 */
private fun NavGraphBuilder.aboutContent(navController: NavHostController) {
    composable(
        route = AboutDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        AboutScreen(onBackClick = {
            navController.popBackStack()
        })
    }
}


/**
 * Shows the car photo request only when its argument parses and a token is stored; otherwise this
 * destination composes nothing. Both exits navigate forward to the map, which pushes a new Map
 * entry instead of popping this one. Both exits also write shared state in
 * MainActivity.autoPhotoRequest and CurrentOrder.isGettingOrders.
 */
private fun NavGraphBuilder.askPhotoContent(navController: NavHostController) {
    composable(
        route = AskPhotoDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        // When popArgs yields null, toString() gives the text "null". Gson parses that text to
        // null, so the let below skips the screen.
        val photo = navController.popArgs(ARG_PHOTO_REQUEST).toString()
        val photoEntity: AutoPhotoRequestEntity? =
            Gson().fromJson(photo, AutoPhotoRequestEntity::class.java)
        photoEntity?.let {
            // An empty token leaves this destination blank even when the request parsed.
            if (PrefHelper.token.isNotEmpty()) {
                // onTakePhotoClick navigates first and then stores the response's photoRequest, which
                // can be null. onBackClick sets isGettingOrders to false and clears autoPhotoRequest
                // before going to the map.
                AskPhotoScreen(
                    photoRequest = photoEntity,
                    onTakePhotoClick = { response ->
                        navController.navigate(MapDestination)
                        MainActivity.autoPhotoRequest.value = response?.photoRequest
                    },
                    onBackClick = {
                        CurrentOrder.isGettingOrders.value = false
                        MainActivity.autoPhotoRequest.value = null
                        navController.navigate(MapDestination)
                    }
                )
            }
        }
    }
}

/**
 * Continues to the map or opens login. Both choices push a new entry on top of this one.
 */
private fun NavGraphBuilder.authContent(navController: NavHostController) {
    composable(
        route = AuthDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        AuthScreen(
            onNextClick = {
                navController.navigate(MapDestination)
            },
            onBackClick = {
                navController.navigate(LoginDestination)
            }
        )
    }
}

/**
 * Sends the driver to login when no token is stored, and to the map otherwise. loginContent
 * differs: with no token it sends the driver to Auth.
 */
private fun moveToMainWithCheck(navController: NavHostController) {
    if (PrefHelper.token.isEmpty()) {
        navController.navigate(LoginDestination)
    } else {
        navController.navigate(MapDestination)
    }
}

/**
 * The EULA link passes a string resource id as the title, plus the resolved address. It sends no
 * ARG_DESTINATION, so if WebView has nothing to pop, its back press falls back to
 * LoginDestination.
 */
private fun NavGraphBuilder.loginContent(navController: NavHostController) {
    composable(
        route = LoginDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        LoginScreen(
            loginCallback = {
                if (PrefHelper.token.isEmpty()) {
                    // After the login step, an empty token means authorization is still needed, so
                    // Auth opens. A stored token goes straight to the map.
                    navController.navigate(AuthDestination)
                } else {
                    navController.navigate(MapDestination)
                }
            },
            registrationOnClick = {
                // A new start opens at Welcome, whatever step a page handed back before.
                navController.navigateWithArg(RegistrationDestination, ARG_STATE, 0)
            },
            userLicenceOnClick = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL
                    ),
                    values = arrayListOf(
                        R.string.eula,
                        navController.context.getString(R.string.url_eula)
                    )
                )
            }
        )
    }
}

/**
 * The main map screen. It opens the profile, or the order list for the chosen order type.
 */
private fun NavGraphBuilder.mapContent(
    mapViewModel: MapViewModel,
    navController: NavHostController,
    onMapScreenStart: () -> Unit
) {
    composable(
        route = MapDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        // This is called directly in the composable body, not inside an effect. It therefore runs
        // on every composition of this destination, including recompositions, not only on first
        // arrival.
        onMapScreenStart()
        MapScreen(
            viewModel = mapViewModel,
            onBackClick = {
                navController.navigate(ProfileDestination)
            },
            onOrdersClick = {
                if (it == OrderState.PreOrderState) {
                    // Pre-orders go through the district picker first and pass only the state id.
                    // districtContent then adds the district and the filters.
                    navController.navigateWithArg(
                        OrdersDistrictsDestination,
                        ARG_ID, it.toInt()
                    )
                } else {
                    // Every other order type opens the list unfiltered. The values 0, "", -1 and
                    // -1 are the same ones ordersContent uses when those arguments are missing.
                    navController.navigateWithArgs(
                        OrdersDestination,
                        arrayListOf(
                            ARG_ID,
                            ARG_DISTRICT_ID,
                            ARG_DISTRICT_NAME,
                            ARG_CLASS_AUTO,
                            ARG_SELECTED_TAG
                        ),
                        values = arrayListOf(
                            it.toInt(),
                            0,
                            "",
                            -1,
                            -1
                        )
                    )
                }
            }
        )
    }
}

/**
 * The profile hub. The FAQ, tax and payment pages pass ProfileDestination, so WebView can return
 * here when it has nothing to pop. onLogoutClick is handed through unchanged from MainContent.
 */
private fun NavGraphBuilder.profileContent(navController: NavHostController, onLogoutClick: (Int) -> Unit) {
    composable(
        route = ProfileDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        // History passes HistoryOrderState, and Profile is then the previous entry, so
        // ordersContent's back handler only pops. The tax and payment addresses embed
        // PrefHelper.token through string templates evaluated at click time, so they use the token
        // stored at that moment.
        ProfileScreen(
            onProfileClick = {
                navController.navigate(ProfileSetupDestination)
            },
            onBackClick = {
                navController.popBackStack()
            },
            onHistoryClick = {
                navController.navigateWithArgs(
                    OrdersDestination,
                    args = arrayListOf(
                        ARG_ID,
                        ARG_DISTRICT_ID,
                        ARG_DISTRICT_NAME,
                        ARG_CLASS_AUTO,
                        ARG_SELECTED_TAG
                    ),
                    arrayListOf(
                        OrderState.HistoryOrderState.toInt(), // Id
                        0, // DistrictId
                        "", // DistrictName
                        -1, // WorkClass
                        -1 // SelectedServiceTag
                    )
                )
            },
            onFaqClick = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION
                    ),
                    values = arrayListOf(
                        R.string.profile_faq,
                        navController.context.getString(R.string.url_faq),
                        ProfileDestination
                    )
                )
            },
            onMyTaxClick = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION
                    ),
                    values = arrayListOf(
                        R.string.my_tax,
                        "https://backend.driver.example/driver-app/mytax/?token=${PrefHelper.token}",
                        ProfileDestination
                    )
                )
            },
            onLogoutClick = onLogoutClick,
            onStatClick = {
                navController.navigate(ProfileStatDestination)
            },
            onAppendClick = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION
                    ),
                    values = arrayListOf(
                        R.string.payment_title,
                        "https://backend.driver.example/driver-app/payments/add/?token=${PrefHelper.token}",
                        ProfileDestination
                    )
                )
            }
        )
    }
}

/**
 * The settings screen reached from the profile. The privacy page names ProfileSetupDestination as
 * WebView's fallback. About and login are pushed on top of this entry.
 */
private fun NavGraphBuilder.profileSetupContent(navController: NavHostController) {
    composable(
        route = ProfileSetupDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        ProfileSetupScreen(
            onBackClick = {
                navController.popBackStack()
            },
            onAboutClick = {
                navController.navigate(AboutDestination)
            },
            onPrivacyClick = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION
                    ),
                    values = arrayListOf(
                        R.string.privacy,
                        navController.context.getString(R.string.url_privacy),
                        ProfileSetupDestination
                    )
                )
            },
            onLogoutClick = {
                navController.navigate(LoginDestination)
            },
        )
    }
}

/**
 * The statistics screen; its back press only pops.
 */
private fun NavGraphBuilder.profileStatContent(navController: NavHostController) {
    composable(
        route = ProfileStatDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        ProfileStatScreen(
            onBackClick = {
                navController.popBackStack()
            }
        )
    }
}

/**
 * The registration steps. The current step arrives as an Int under ARG_STATE (0 when absent) and
 * is mapped by registrationScreenStateFromInt. Each info link opens WebView with the current
 * step's code and RegistrationDestination. That WebView's back press hands the same code back
 * here, whether it pops to this entry or, with nothing to pop, navigates here anew, and this
 * destination reads it as its state, reopening the same step.
 */
private fun NavGraphBuilder.registrationContent(navController: NavHostController) {
    composable(
        route = RegistrationDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        // onBackClick and onNextClick both push LoginDestination instead of popping.
        RegistrationScreen(
            state = (navController.popArgs(ARG_STATE)?.toInt() ?: 0).registrationScreenStateFromInt(),
            onAgreementsClick = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION,
                        ARG_STATE
                    ),
                    values = arrayListOf(
                        R.string.terms,
                        navController.context.getString(R.string.url_terms),
                        RegistrationDestination,
                        it.code
                    )
                )
            },
            onMoreInformationClick = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION,
                        ARG_STATE
                    ),
                    values = arrayListOf(
                        R.string.requirement,
                        navController.context.getString(R.string.url_requirement),
                        RegistrationDestination,
                        it.code
                    )
                )
            },
            onClickList = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION,
                        ARG_STATE
                    ),
                    values = arrayListOf(
                        R.string.list_models,
                        navController.context.getString(R.string.url_list_models),
                        RegistrationDestination,
                        it.code
                    )
                )
            },
            onAccept1Click = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION,
                        ARG_STATE
                    ),
                    values = arrayListOf(
                        R.string.contacts,
                        navController.context.getString(R.string.url_registration_accept1),
                        RegistrationDestination,
                        it.code
                    )
                )
            },
            onAccept2Click = {
                navController.navigateWithArgs(
                    WebViewDestination,
                    arrayListOf(
                        ARG_TITLE,
                        ARG_URL,
                        ARG_DESTINATION,
                        ARG_STATE
                    ),
                    values = arrayListOf(
                        R.string.cooperation,
                        navController.context.getString(R.string.url_registration_accept2),
                        RegistrationDestination,
                        it.code
                    )
                )
            },
            onBackClick = {
                navController.navigate(LoginDestination)
            },
            onNextClick = {
                navController.navigate(LoginDestination)
            }
        )
    }
}

/**
 * A generic web page screen. The title is a string resource id (0 when absent) and the url is text
 * (empty when absent).
 */
private fun NavGraphBuilder.webViewContent(navController: NavHostController) {
    composable(
        route = WebViewDestination,
        enterTransition = { navLeftEnter() },
        exitTransition = { navRightExit() }
    ) {
        // destination and state are read before the screen is built, so the onBack lambda captures
        // them.
        val destination = navController.popArgs(ARG_DESTINATION)
        val state = navController.popArgs(ARG_STATE)

        // popBackStack returns false when no entry was popped, for example when this is the only
        // destination. Only then does the fallback below choose a screen.
        WebViewScreen(
            title = navController.popArgs(ARG_TITLE)?.toInt() ?: 0,
            url = navController.popArgs(ARG_URL) ?: "",
            onBack = {
                // The state goes back to registration first, so returning to it, by the pop or by
                // the fallback, reopens the step that opened this page. If no state was sent,
                // registration reads its 0 default.
                if (destination == RegistrationDestination) navController.findDestination(destination)
                    ?.addArgument(ARG_STATE, NavArgument.Builder().setDefaultValue(state).build())
                if (!navController.popBackStack()) {
                    // Without ARG_DESTINATION, as with the EULA link from login, the fallback
                    // is LoginDestination.
                    navController.navigate(destination ?: LoginDestination)
                }
            }
        )
    }
}

/*
 * Hosts the driver app's Compose UI in a single activity and ties it to app-wide LiveData signals
 * and two bound services. onCreate binds the sync and location services, starts MapKit and builds
 * a navigation graph that starts at the login or map screen depending on whether a token is
 * stored. The logout, alert, navigator, push and confirmation dialogs are drawn on top of that
 * graph whenever their observed values or local flags say so. Lifecycle callbacks pass start and
 * stop on to MapKit and the SMS controller, and onDestroy unbinds and stops both services.
 */
package acar.app.driver.views.mainActivity

import acar.app.driver.controllers.FetchSmsController
import acar.app.driver.extentions.enableBluetooth
import acar.app.driver.extentions.onGpsResolutionResult
import acar.app.driver.extentions.turnGPSOn
import acar.app.driver.interactor.WorkInteractor
import acar.app.driver.live.AlertLiveData
import acar.app.driver.live.LogoutLiveData
import acar.app.driver.live.OpenNavi
import acar.app.driver.live.PushDialogLiveData
import acar.app.driver.model.CurrentOrder
import acar.app.driver.navigation.MainContent
import acar.app.driver.notification.DriverNotification
import acar.app.driver.service.LocationService
import acar.app.driver.service.SyncService
import acar.app.driver.theme.DriverTheme
import acar.app.driver.theme.driverColors
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.dialog.AlertDialogWithIcon
import acar.app.driver.views.dialog.InfoDialog
import acar.app.driver.views.dialog.MessageDialog
import acar.app.driver.views.map.MapRouting
import acar.app.driver.views.map.MapViewModel
import acar.app.network.response.registration.AutoPhotoRequestEntity
import acar.app.driver.R

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.preference.PreferenceManager
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.yandex.mapkit.MapKitFactory

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned in onCreate, so onResume and onDestroy can use it; those callbacks always come
     * after onCreate.
     */
    private lateinit var fetchSmsController: FetchSmsController

    internal val mapViewModel: MapViewModel by viewModels()

    private val isDialogClose = mutableStateOf(false)

    private var locationService: LocationService? = null

    private var syncService: SyncService? = null

    /**
     * On connect it stores the service and asks it for location updates; on disconnect it drops
     * the reference, so later calls through the nullable reference are skipped.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocationService.LocalBinder
            locationService = binder.service
            locationService?.requestLocationUpdates()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            locationService = null
        }
    }

    /**
     * Uses a safe cast, so a binder of another type leaves syncService null and sync is never
     * started.
     */
    private val syncServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as? SyncService.SyncBinder
            binder?.let {
                syncService = it.service
                syncService?.startSync()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            syncService = null
        }
    }

    /**
     * Set inside setContent during the first composition; onBackPressed and the logout observer
     * read it afterwards.
     */
    lateinit var mainNavController: NavHostController

    /**
     * Set to true by MainContent's logout callback, which shows the logout confirmation dialog.
     */
    val confirmLogout = mutableStateOf(false)

    @Inject
    lateinit var workInteractor: WorkInteractor

    /**
     * Builds a notification from the intent extras; a missing extra or a missing bundle gives 0
     * for the ids and null for the texts.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val pushDialogLiveDataValue = DriverNotification()
        pushDialogLiveDataValue.id = intent.extras?.getLong("ID") ?: 0
        pushDialogLiveDataValue.delayedOrderId = intent.extras?.getLong("DELAYED") ?: 0
        pushDialogLiveDataValue.type = intent.extras?.getString("TYPE")
        pushDialogLiveDataValue.title = intent.extras?.getString("TITLE")
        pushDialogLiveDataValue.message = intent.extras?.getString("MESSAGE")

        // Only these three types touch the push dialog. Any other type leaves the dialog's current
        // value as it is.
        if (pushDialogLiveDataValue.type == "news" || pushDialogLiveDataValue.type == "info" || pushDialogLiveDataValue.type == "cancelOrder"){
            if (!pushDialogLiveDataValue.title.isNullOrEmpty() && !pushDialogLiveDataValue.message.isNullOrEmpty()) {
                PushDialogLiveData.value = pushDialogLiveDataValue
            } else {
                // A push of a handled type that lacks a title or message clears the value, which
                // removes any push dialog already shown.
                PushDialogLiveData.value = null
            }
        }
    }

    // The GPS settings dialog that turnGPSOn starts answers here.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onGpsResolutionResult(requestCode, resultCode)
    }

    companion object {
        /**
         * Kept in the companion, so a single flow is shared by every instance and outlives a
         * recreated activity; it starts as null.
         */
        val autoPhotoRequest = MutableStateFlow<AutoPhotoRequestEntity?>(null)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is switched on before super.onCreate, so the window is set up before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Keeps the display awake the whole time this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        fetchSmsController = FetchSmsController(this)

        mapViewModel.bind()

        callOnThePhone(this)

        startSyncService()

        startLocationService()

        MapKitFactory.getInstance().resetLocationManagerToDefault()

        setContent {
            mainNavController = rememberNavController()
            // A blank or empty stored token counts as not registered and makes the login screen
            // the start destination.
            loadRegistrationDataFromSharedPref()
            val isRegistered = PrefHelper.token.isNotBlank()

            DriverTheme {
                MainActivityContent(mainNavController, isRegistered)
            }

            LogoutLiveData.observeAsState().value?.let{
                // The flag is reset to false first, so later recompositions do not log out or
                // navigate again.
                if (it) {
                    LogoutLiveData.postValue(false)
                    PrefHelper.logout()
                    mainNavController.navigate("LoginScreen") {
                        // Pops everything up to and including MapScreen, so pressing back on the
                        // login screen cannot return to the map.
                        popUpTo("MapScreen") {
                            inclusive = true
                        }
                    }
                }
            }

            AlertLiveData.observeAsState().value?.let{
                // Both confirm and dismiss clear the alert, and a null value removes the dialog on
                // the next recomposition.
                AlertDialogWithIcon(
                    message = it,
                    onConfirm = {
                        AlertLiveData.value = null
                    },
                    onDismiss = {
                        AlertLiveData.value = null
                    }
                )
            }

            OpenNavi.observeAsState().value?.let {
                if (it) {
                    // The sheet is shown for as long as OpenNavi holds true. Dismissing it writes
                    // false, which removes the sheet.
                    ModalBottomSheet(
                        onDismissRequest = {
                            OpenNavi.value = false
                        },
                        containerColor = MaterialTheme.driverColors.backgroundNavigatorBottomSheet
                    ) {
                        NaviList()
                    }
                }
            }

            if (isDialogClose.value)
                // Shown after a back press on MapScreen. Confirm calls the base onBackPressed
                // directly and skips the route checks in the override.
                MessageDialog(
                    stringResource(id = R.string.status_minimize),
                    stringResource(id = R.string.message_minimize),
                    stringResource(id = R.string.confirm),
                    stringResource(id = R.string.refuse),
                    onApproveClick = {
                        super.onBackPressed()
                               },
                    onCancelClick = { isDialogClose.value = false },
                    onDismissClick = {
                        isDialogClose.value = false
                    }
                )

            if (confirmLogout.value)
                MessageDialog(
                    stringResource(id = R.string.confirm_logout),
                    stringResource(id = R.string.message_logout),
                    stringResource(id = R.string.confirm),
                    stringResource(id = R.string.refuse),
                    onApproveClick = {
                        lifecycleScope.launch {
                            LogoutHandler(this@MainActivity).logout()
                        }
                               },
                    onCancelClick = { confirmLogout.value = false },
                    onDismissClick = {
                        confirmLogout.value = false
                    }
                )

            // The Unit key makes this run once when the content enters composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                AutoPhotoRequestLauncher(this@MainActivity).start()
            }

            PushDialogLiveData.observeAsState().value?.let{
                // Confirm and dismiss behave the same: run onPushApply on the main thread, flag
                // the current order for update and clear the push so the dialog closes.
                InfoDialog(
                    title = it.title ?: "",
                    message = it.message ?: "",
                    btnTitle = stringResource(R.string.apply),
                    onClick = {
                        lifecycleScope.launch(Dispatchers.Main) {
                            ResetOrderStateA().reset()
                        }
                        CurrentOrder.setNeedUpdateOrder()
                        PushDialogLiveData.value = null
                    },
                    onDismissClick = {
                        lifecycleScope.launch(Dispatchers.Main) {
                            ResetOrderStateA().reset()
                        }
                        CurrentOrder.setNeedUpdateOrder()
                        PushDialogLiveData.value = null
                    }
                )
            }
        }
    }

    private fun startSyncService() {
        val syncServiceIntent = Intent(this, SyncService::class.java)
        // Started as well as bound, so that onStartCommand runs and records the trip track.
        startService(syncServiceIntent)
        // BIND_AUTO_CREATE creates the service if needed, and the connection callback then starts
        // the sync.
        bindService(
            syncServiceIntent,
            syncServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun stopSyncService() {
        // Sync is stopped through the bound reference before unbinding, because
        // onServiceDisconnected is not called on a normal unbind and the reference would otherwise
        // stay set.
        syncService?.stopSync()
        val serviceIntent = Intent(this, SyncService::class.java)
        try {
            // unbindService throws if the connection is not bound, for example when binding
            // failed, so exceptions are ignored here.
            unbindService(syncServiceConnection)
        } catch (_: Exception) {
        }
        try {
            stopService(serviceIntent)
        } catch (_: Exception) {
        }
    }

    private fun callOnThePhone(context: Context){
        lifecycleScope.launch {
            CallOnThePhoneCoroutine(context, this@MainActivity)(this)
        }
    }

    private fun startLocationService() {
        val serviceIntent = Intent(this, LocationService::class.java)
        bindService(
            serviceIntent,
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        // Bluetooth is requested only when the GPS callback reports true.
        turnGPSOn {
            if(it)
                enableBluetooth()
        }
    }

    private fun stopLocationService() {
        val serviceIntent = Intent(this, LocationService::class.java)
        try {
            unbindService(serviceConnection)
        } catch (_: Exception) {

        }
        try {
            stopService(serviceIntent)
        } catch (_: Exception) {

        }

    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the controller's onStop in onPause, so one receiver is registered at a time.
        fetchSmsController.onStart()
    }

    override fun onPause() {
        fetchSmsController.onStop()
        super.onPause()
    }

    override fun onStop() {
        // Вызов onStop нужно передавать инстансу MapKit.
        super.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onDestroy() {
        // Also sends MapKit onStop, although onStop has usually done so already by the time
        // onDestroy runs.
        MapKitFactory.getInstance().onStop()
        // Services are stopped before MapRouting.unbind and before super.onDestroy, while the
        // activity is still a valid context for unbinding.
        stopSyncService()
        stopLocationService()
        MapRouting.unbind()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is ignored on AskPhotoScreen, asks for confirmation on MapScreen and falls through
        // to the default back handling on every other route.
        val currentRoute = mainNavController.currentBackStackEntry?.destination?.route
        if (currentRoute == "AskPhotoScreen")
            return
        if (currentRoute == "MapScreen")
            isDialogClose.value = true
        else
            super.onBackPressed()
    }

    /**
     * Each label's index lines up with painterIndex: 0 goes with the Google icon, 1 with the
     * Yandex icon, 2 with the 2GIS icon.
     */
    val naviList = listOf(
        "Google...",
        "Яндекс...",
        "2GIS..."
    )

    /**
     * Moves values from the default SharedPreferences into PrefHelper, then blanks each one so
     * every stored value is copied only once. Because this is called from a composable, it runs
     * again on recomposition, and the blanked keys make those later calls do nothing.
     */
    private fun loadRegistrationDataFromSharedPref(){
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        // Null and empty strings are both skipped, and a consumed key is overwritten with an empty
        // string.
        fun checkString(key: String, action: (String) -> Unit){
            sharedPref.getString(key, "")?.let {
                if (it.isNotEmpty()){
                    action(it)
                    sharedPref.edit {
                        putString(key, "")
                    }
                }
            }
        }
        // -100 marks a missing value
        fun checkFloat(key: String, action: (Float) -> Unit){
            val value = sharedPref.getFloat(key, -100.0f)
            // A stored -100 is treated as absent. For example, 4.5 is passed on as "4.5" and the
            // key is then set back to -100.
            if (value == -100.0f) return
            action(value)
            sharedPref.edit {
                putFloat(key, -100.0f)
            }
        }
        checkString("registrationToken") { PrefHelper.regToken = it }
        checkString("token") { PrefHelper.token = it }
        checkString("userPhotoUrl") { PrefHelper.Profile.photoUrl = it }
        checkString("firstName") { PrefHelper.Profile.firtsName = it }
        checkString("lastName") { PrefHelper.Profile.lastName = it }
        checkString("companyName") { PrefHelper.Profile.companyName = it }
        checkFloat("feedbackCount") { PrefHelper.Profile.rating = it.toString() }
    }

    @Composable
    fun MainActivityContent (controller: NavHostController, isRegistered:Boolean){
        // The start destination comes from the isRegistered argument computed by the caller, not
        // from values copied by this call.
        loadRegistrationDataFromSharedPref()
        val startDestination: String = if (!isRegistered) {
            "LoginScreen"
        } else {
            "MapScreen"
        }
        MainContent(
            navController = controller,
            mapViewModel = mapViewModel,
            startDestination = startDestination,
            onMapScreenStart = { },
            onLogoutClick = {
                confirmLogout.value = true
            }
        )
    }

    /**
     * Maps a navigator index to its icon, and any index outside 0..2 falls back to the Google
     * icon; for example 1 gives ic_yandex and 7 gives ic_google.
     */
    fun Int.painterIndex(): Int {
        return when (this) {
            0 -> R.drawable.ic_google
            1 -> R.drawable.ic_yandex
            2 -> R.drawable.ic_gis
            else -> R.drawable.ic_google
        }
    }

    @Composable
    fun NaviList() {
        // The minimum and maximum are both 200.dp, so the layout is exactly 200dp tall.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(200.dp, 200.dp)
        ) {
            NaviListConstraintLayoutContent(remember { mutableStateOf(Unit) }, this, {}, this@MainActivity)()
        }
    }
}

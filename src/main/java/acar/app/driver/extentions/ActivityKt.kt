/*
 * Activity helpers for the driver map: asking the user to turn on GPS through the Play services
 * location settings check, asking to enable Bluetooth, and handing the current order's route to
 * external navigation apps. turnGPSOn reports its outcome through an optional callback, either at
 * once or, when a system dialog is needed, through the shared raeSingleEvent LiveData, into which
 * the activity posts the dialog's result with onGpsResolutionResult. The three navigator launchers
 * read the same inputs (the view model's order and status, plus the latest location from
 * LocationLiveData). They pick endpoints by status: heading to pickup routes from the driver to
 * addressFrom, and arrived or carrying the client routes from addressFrom to the first addressTo.
 */
package acar.app.driver.extentions

import acar.app.driver.R
import acar.app.driver.live.AlertLiveData
import acar.app.driver.live.LocationLiveData
import acar.app.driver.location.permissionIsGranted
import acar.app.driver.views.map.MapViewModel
import acar.app.driver.views.map.orderStatusState.OrderStatusState.CLIENT_IN_CAR_ORDER_PROCESSING
import acar.app.driver.views.map.orderStatusState.OrderStatusState.DRIVER_ARRIVED_WAITING_CLIENT
import acar.app.driver.views.map.orderStatusState.OrderStatusState.DRIVER_CHOOSED_WAITING

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.net.Uri

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task

import timber.log.Timber

/**
 * Request code handed to startResolutionForResult, so the dialog's result reaches the activity's
 * onActivityResult under this value.
 */
private const val RAE_REQUEST_CODE = 46832

// Delivers the result of the location settings resolution dialog.
private val raeSingleEvent = MutableLiveData<Boolean>()

/** Posts the resolution dialog's result, which the activity receives under RAE_REQUEST_CODE. */
fun onGpsResolutionResult(requestCode: Int, resultCode: Int) {
    if (requestCode == RAE_REQUEST_CODE) raeSingleEvent.value = resultCode == Activity.RESULT_OK
}

/**
 * The callback gets true when GPS is already on or the settings check passes, and the dialog's
 * result after a resolution. It is never invoked if there is no LocationManager, if the settings
 * cannot be changed, or for any other failure code.
 */
@SuppressLint("MissingPermission")
fun Activity.turnGPSOn(onGpsListener: ((Boolean) -> Unit)? = null) {
    val locationManager: LocationManager? =
        getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    if (locationManager != null) {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Only used to describe the needed settings for the check: high accuracy, zero
            // interval, a single update.
            val locationRequest = LocationRequest
                .Builder(Priority.PRIORITY_HIGH_ACCURACY, 0)
                .setMaxUpdates(1)
                .build()

            // setNeedBle also asks that Bluetooth low energy scanning be available as part of the
            // same check.
            val builder: LocationSettingsRequest.Builder =
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                    .setNeedBle(true).setAlwaysShow(true)


            val task: Task<LocationSettingsResponse> =
                LocationServices.getSettingsClient(applicationContext)
                    .checkLocationSettings(builder.build())

            // Success means the device settings already satisfy the request, so no dialog is
            // shown.
            task.addOnSuccessListener {
                onGpsListener?.invoke(true)
            }
            // Only the two status codes below are handled; any other failure ends silently.
            task.addOnFailureListener { exception ->
                when ((exception as ApiException).statusCode) {

                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            (this@turnGPSOn as LifecycleOwner).apply {
                                // The observer is registered before the dialog starts, so the
                                // result posted afterwards is caught. It removes itself on the
                                // first value so a later call's callback is not fired twice, and a
                                // null value counts as false.
                                raeSingleEvent.observe(
                                    this@apply,
                                    Observer {
                                        raeSingleEvent.removeObservers(this@turnGPSOn as LifecycleOwner)
                                        onGpsListener?.invoke(it == true)
                                    })
                            }

                            // Cast to a resolvable exception.
                            val resolvable = exception as ResolvableApiException
                            // Shows the system dialog; its outcome comes back to the activity, not
                            // to this function.
                            resolvable.startResolutionForResult(
                                this,
                                RAE_REQUEST_CODE,
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            // If the dialog cannot be started, this is only logged and the
                            // callback is not invoked.
                            Timber.tag(TAG).i("PendingIntent unable to execute request.")
                        }
                    }

                    // The dialog cannot fix these settings, so this is only logged and the
                    // callback is not invoked.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage =
                            "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings."
                        Timber.tag(TAG).e(errorMessage)
                    }
                }
            }
        } else {
            onGpsListener?.invoke(true)
        }
    }
}

/**
 * Does nothing when there is no adapter, when it is already on, or when BLUETOOTH_CONNECT is not
 * granted. Any thrown exception is logged by runCatching instead of propagating.
 */
@SuppressLint("MissingPermission")
fun Activity.enableBluetooth() {
    runCatching {
        // Despite its name, this holds the BluetoothManager; when it is null, the whole block is
        // skipped.
        val locationManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        locationManager?.adapter?.run {
            if (!isEnabled) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (this@enableBluetooth.permissionIsGranted(
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                ) startActivity(intent)
            }
        }
    }.onFailure { exc ->
        Timber.tag("LocationUtils").e(exc.localizedMessage ?: "")
    }
}

/**
 * Coordinates are sent as lat_from/lon_from/lat_to/lon_to extras. Example: heading to pickup, with
 * the driver at 55.75,37.61 and pickup at 55.76,37.62, from is the driver and to is the pickup.
 * With no order, or another status, the intent starts without coordinates.
 */
fun Activity.openYandexNavigator(mapViewModel: MapViewModel) {
    try {
        val orderLong = mapViewModel.orderLong.value
        val intent = Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP").apply {
            setPackage("ru.yandex.yandexnavi")
        }
        if (orderLong != null) {
            val from = orderLong.addressFrom
            val status = mapViewModel.orderStatusState.value
            val currentLocation = LocationLiveData.locationFlow.value
            // Both the pickup and the current location are required here, even for the statuses
            // that use only the pickup.
            if (from != null && currentLocation != null) {
                when (status) {
                    DRIVER_CHOOSED_WAITING -> {
                        intent.putExtra("lat_from", currentLocation.latitude)
                        intent.putExtra("lon_from", currentLocation.longitude)
                    }

                    DRIVER_ARRIVED_WAITING_CLIENT,
                    CLIENT_IN_CAR_ORDER_PROCESSING,
                    -> {
                        intent.putExtra("lat_from", from.latitude)
                        intent.putExtra("lon_from", from.longitude)
                    }

                    else -> {}
                }
            }
            // In DRIVER_CHOOSED_WAITING the destination is the pickup, so a non-empty addressTo
            // only gates whether those extras are added.
            if (!orderLong.addressTo.isNullOrEmpty()) {
                val to = orderLong.addressTo.firstOrNull()
                when (status) {
                    DRIVER_CHOOSED_WAITING -> {
                        intent.putExtra("lat_to", from?.latitude)
                        intent.putExtra("lon_to", from?.longitude)
                    }

                    DRIVER_ARRIVED_WAITING_CLIENT,
                    CLIENT_IN_CAR_ORDER_PROCESSING,
                    -> {
                        intent.putExtra("lat_to", to?.latitude)
                        intent.putExtra("lon_to", to?.longitude)
                    }

                    else -> {}
                }
            }
        }
        this.startActivity(intent)
    } catch (exc: Exception) {
        // Any launch failure, such as the app not being installed, becomes a user-facing alert.
        AlertLiveData.postValue(getString(R.string.error_message_install_yandex_navigator))
    }
}

/**
 * Only a destination goes into the google.navigation URI, as "q=lat,lon&mode=d" for driving. For
 * example, a pickup at 55.7,37.6 gives "google.navigation:q=55.7,37.6&mode=d". Pickup, first
 * destination and current location must all be present, and the status must match; otherwise url
 * stays empty.
 */
fun Activity.openGoogleNavigator(mapViewModel: MapViewModel) {
    var url = ""
    var longitude = ""
    var latitude = ""
    val orderLong = mapViewModel.orderLong.value
    val status = mapViewModel.orderStatusState.value
    val currentLocation = LocationLiveData.locationFlow.value
    val from = orderLong?.addressFrom
    val to = orderLong?.addressTo?.firstOrNull()

    if (from != null && to != null && currentLocation != null) {
        when (status) {
            DRIVER_CHOOSED_WAITING -> {
                // The latitude carries the trailing comma, so concatenation yields "lat,lon".
                latitude = "${from.latitude},"
                longitude = "${from.longitude}"
                url = "google.navigation:q=${latitude}${longitude}&mode=d"
            }

            DRIVER_ARRIVED_WAITING_CLIENT,
            CLIENT_IN_CAR_ORDER_PROCESSING,
            -> {
                latitude = "${to.latitude},"
                longitude = "${to.longitude}"
                url = "google.navigation:q=${latitude}${longitude}&mode=d"

            }

            else -> {}
        }
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.setPackage("com.google.android.apps.maps")
    try {
        startActivity(intent)
    } catch (exc: Exception) {
        // A launch failure, such as the app not being installed, becomes a user-facing alert.
        AlertLiveData.postValue(getString(R.string.error_message_install_google_maps))
    }
}

/**
 * Does nothing without an order. The URI lists longitude before latitude: a driver at 55.75,37.61
 * heading to pickup 55.76,37.62 gives ".../from/37.61,55.75/to/37.62,55.76". A missing coordinate
 * becomes 0.0.
 */
fun Activity.open2GisNavigator(mapViewModel: MapViewModel) {
    val orderLong = mapViewModel.orderLong.value
    orderLong?.let {
        val status = mapViewModel.orderStatusState.value
        val currentLocation = LocationLiveData.locationFlow.value
        var aLat: Double? = null
        var aLon: Double? = null
        var bLat: Double? = null
        var bLon: Double? = null
        when (status) {
            DRIVER_CHOOSED_WAITING -> {
                aLat = currentLocation?.latitude ?: 0.0
                aLon = currentLocation?.longitude ?: 0.0
                bLat = it.addressFrom?.latitude ?: 0.0
                bLon = it.addressFrom?.longitude ?: 0.0
            }

            DRIVER_ARRIVED_WAITING_CLIENT,
            CLIENT_IN_CAR_ORDER_PROCESSING,
            -> {
                aLat = it.addressFrom?.latitude ?: 0.0
                aLon = it.addressFrom?.longitude ?: 0.0
                // An empty addressTo list gives 0.0 for both destination coordinates.
                bLat = it.addressTo.firstOrNull()?.latitude ?: 0.0
                bLon = it.addressTo.firstOrNull()?.longitude ?: 0.0
            }

            else -> {}
        }
        val uri = Uri.parse("dgis://2gis.ru/routeSearch/rsType/car/from/$aLon,$aLat/to/$bLon,$bLat")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("ru.dublgis.dgismobile")

        try {
            startActivity(intent)
        } catch (exc: Exception) {
            // A launch failure, such as the app not being installed, becomes a user-facing alert.
            AlertLiveData.postValue(getString(R.string.dialog_message_gis_not_installed))
        }
    }
}

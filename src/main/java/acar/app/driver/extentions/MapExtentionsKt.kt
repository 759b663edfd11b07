/*
 * Map helpers: MapKit points from locations and order addresses, bitmaps from drawables for
 * placemarks, the map's night mode, the payment-type icon, a short vibration, and the two sounds
 * whose PlayNewOrder / PlayNotification flags drop back to false when the sound has played.
 */
package acar.app.driver.extentions

import acar.app.driver.R
import acar.app.driver.live.PlayNewOrder
import acar.app.driver.live.PlayNotification
import acar.app.network.models.newModel.orderLong.AddressFrom
import acar.app.network.models.newModel.orderLong.AddressTo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView

import kotlinx.coroutines.flow.MutableStateFlow

fun Location.toPoint(): Point = Point(latitude, longitude)

fun AddressFrom.toPoint(): Point = Point(latitude, longitude)

fun AddressTo.toPoint(): Point = Point(latitude, longitude)

@JvmName("toPointFrom")
fun toPoint(address: AddressFrom): Point = address.toPoint()

@JvmName("toPointTo")
fun toPoint(address: AddressTo): Point = address.toPoint()

/** Draws any drawable (vector or bitmap) into a new ARGB bitmap of its intrinsic size. */
fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap {
    val drawable = requireNotNull(ContextCompat.getDrawable(context, drawableId))
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1),
        drawable.intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

@JvmName("contextBitmapFromVectorDrawable")
fun Context.getBitmapFromVectorDrawable(@DrawableRes drawableId: Int): Bitmap =
    getBitmapFromVectorDrawable(this, drawableId)

fun MapView.nightMode(isNight: Boolean) {
    mapWindow.map.isNightModeEnabled = isNight
}

/** Payment type 1 is cash; every other calculation id is a cashless payment. */
@DrawableRes
fun payIcon(calculationId: Int): Int =
    if (calculationId == 1) R.drawable.ic_pay_cash else R.drawable.ic_pay_cashless

@DrawableRes
@JvmName("payIconOf")
fun Int.payIcon(): Int = payIcon(this)

fun Context.vibrate(milliseconds: Long = 100L) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(milliseconds)
    }
}

fun Context.playNewOrder() = playSound(R.raw.new_order_modif, PlayNewOrder)

fun Context.playNotification() = playSound(R.raw.notification_modif, PlayNotification)

// One player per flag: while it plays, further calls (e.g. recompositions) do not restart it.
private val players = mutableMapOf<MutableStateFlow<Boolean>, MediaPlayer>()

private fun Context.playSound(@RawRes sound: Int, flag: MutableStateFlow<Boolean>) {
    if (players.containsKey(flag)) return
    val player = MediaPlayer.create(applicationContext, sound)
    if (player == null) {
        flag.value = false
        return
    }
    players[flag] = player
    player.setOnCompletionListener {
        it.release()
        players.remove(flag)
        flag.value = false
    }
    player.start()
}

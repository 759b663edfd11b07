/*
 * Casts a Context to AppCompatActivity only when it already is one; null and every other context,
 * wrappers included, give null.
 */
package acar.app.driver.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

object AppUtils {

    @JvmStatic
    fun convertContextToActivity(ctx: Context?): AppCompatActivity? {
        return when (ctx) {
            null -> null
            is ContextWrapper -> if (ctx is AppCompatActivity) ctx else null
            else -> null
        }
    }

}

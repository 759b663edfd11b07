/*
 * Sets up Kotpref preference storage with a pretty-printing Gson for object-valued preferences.
 */
package acar.app.driver.prefs

import android.content.Context
import com.chibatching.kotpref.Kotpref
import com.chibatching.kotpref.gsonpref.gson
import com.google.gson.GsonBuilder

/**
 * Initializer for a KotPref library (an simple shared preference wrapper).
 */
object InitProvider {

    /**
     * JvmStatic lets Java callers invoke this without going through INSTANCE.
     */
    @JvmStatic
    fun initKotPref(context: Context) {
        Kotpref.init(context)
        Kotpref.gson = GsonBuilder().setPrettyPrinting().create()
    }
}

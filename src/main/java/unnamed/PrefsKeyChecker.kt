/*
 * Reports whether stored preferences exist, but only after the suspend predicate accepts the given
 * value. Preferences are loaded lazily through the callback. The all-keys marker makes any stored
 * entry count, while an explicit set needs at least one listed key present.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PrefsKeyChecker(
    callback: Callback3,
    keys: Set<String>,
    val predicate: suspend (Any) -> Boolean,
    val hook: JobInfo?,
    val context: Context?,
    val name: String?
) {

    val prefs = LazyValue<SharedPreferences>(callback)

    // The all-keys marker means every stored preference counts.
    val keys: Set<String>? = if (keys === EmptyKeys.allKeys) null else LinkedHashSet(keys)

    /**
     * Builds a checker that matches any key, accepts every value and has no context or name.
     */
    constructor(callback: Callback3, nextJob: JobInfo) : this(
        callback = callback,
        keys = EmptyKeys.allKeys,
        predicate = { true },
        hook = nextJob,
        context = null,
        name = null
    )

    suspend fun hasAnyPref(ctx: Any): Boolean {
        // Checking the predicate first means the preferences are never loaded when it rejects.
        if (!predicate(ctx)) return false

        val prefs = this.prefs.value
        val currentKeys = keys

        return if (currentKeys == null) {
            prefs.all.isNotEmpty()
        } else {
            // An explicit empty set always yields false, unlike the marker, which checks the whole
            // store.
            currentKeys.isNotEmpty() && currentKeys.any { key ->
                prefs.contains(key)
            }
        }
    }
}

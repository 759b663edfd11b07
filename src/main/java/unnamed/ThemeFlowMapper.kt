/*
 * Adapts each upstream value and forwards the result to source, with kind choosing the conversion.
 * Kind 0 expects a ThemeMode and emits whether dark mode applies. Any other kind expects a
 * ConfigMessage, names a new ThemeBuilder from its bounds, runs applyTheme on it and emits the
 * built result. A value of the wrong type throws ClassCastException, and the casts to T are
 * unchecked.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlowMapper<T>(
    private val source: FlowCollector<T>,
    private val context: Context,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val dark = if (value as ThemeMode == ThemeMode.SYSTEM) {
                    // The night bits give true only when they equal UI_MODE_NIGHT_YES, so an unset
                    // or NO mode gives false.
                    context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
                } else {
                    value == ThemeMode.DARK
                }

                source.emit(dark as T)
            }

            1 -> {
                val configMessage = value as ConfigMessage
                val themeBuilder = ThemeBuilder(context)
                themeBuilder.name = configMessage.bounds.name
                applyTheme(themeBuilder)
                source.emit(themeBuilder.build() as T)
            }

            else -> {
                val configMessage = value as ConfigMessage
                val themeBuilder = ThemeBuilder(context)
                themeBuilder.name = configMessage.bounds.name
                applyTheme(themeBuilder)
                source.emit(themeBuilder.build() as T)
            }
        }
    }
}

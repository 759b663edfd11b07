/*
 * Holds the Compose state for the profile settings screen: the menu rows, the current theme and
 * language labels with their indices, and the options list for the bottom sheet. bind reads the
 * current theme mode from ThemeManager into themeIdx and its label, and sets the language label.
 * theme and lang fill bottomSheetItems with the options to choose from. applyThemeMode pushes the
 * current themeIdx back into ThemeManager. bind should run before the labels are shown, and
 * themeIdx should be set before applyThemeMode is called.
 */
package acar.app.driver.views.profile.setup

import acar.app.driver.R
import acar.app.driver.live.AlertLiveData
import acar.app.driver.theme.ThemeManager
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProfileSetupViewModel @Inject constructor() : ViewModel() {

    /**
     * Bottom sheet options as (icon resource, label) pairs; theme() and lang() replace the whole
     * list.
     */
    val bottomSheetItems = mutableStateOf(listOf<Pair<Int, String>>())
    /**
     * NONE, with index -1, means that no sheet is open.
     */
    var bottomSheetFieldState by mutableStateOf(BottomSheetSetup.NONE)

    /**
     * Menu rows as (drawable, string resource) pairs, added once in init in display order.
     */
    val setupItems = mutableStateListOf<Pair<Int, Int>>()

    val theme = mutableStateOf("")
    /**
     * Starts at 2 (auto) until bind reads the real mode; it uses the same indexing as the
     * setup_theme array and applyThemeMode.
     */
    val themeIdx = mutableIntStateOf(2)

    val lang = mutableStateOf("")
    val langIdx = mutableIntStateOf(0)

    private fun themeArray(context: Context): Array<String> {
        return context.resources.getStringArray(R.array.setup_theme)
    }

    private fun langArray(context: Context): Array<String> {
        return context.resources.getStringArray(R.array.setup_lang)
    }

    init {
        setupItems.add(Pair(R.drawable.ic_setup_theme, R.string.setup_theme))
        setupItems.add(Pair(R.drawable.ic_setup_lang, R.string.setup_lang))
        setupItems.add(Pair(R.drawable.ic_setup_about, R.string.setup_about))
        setupItems.add(Pair(R.drawable.ic_setup_privacy, R.string.privacy))
        setupItems.add(Pair(R.drawable.ic_setup_delete_account, R.string.setup_delete_account))
    }

    fun bind(context: Context) {
        // Auto takes precedence over dark, so auto mode gives 2 whatever the dark flag says. The
        // label is then read from setup_theme at that index, so the array needs at least three
        // entries.
        themeIdx.intValue =
            if (ThemeManager.isAutoTheme()) 2 else if (ThemeManager.isDarkTheme()) 1 else 0
        theme.value = themeArray(context)[themeIdx.intValue]

        val langs = context.resources.getStringArray(R.array.setup_lang)
        // only the first language is offered, whatever the current locale
        lang.value =
            if (Locale.current.language.toLowerCase(Locale.current) == "ru") langs[0] else langs[0]
    }

    fun theme(context: Context) {
        viewModelScope.launch {
            // Each theme option gets 0 in the icon slot.
            bottomSheetItems.value = themeArray(context).map { item -> Pair(0, item) }
        }
    }

    fun applyThemeMode() {
        try {
            // An index outside 0..2 matches no branch and changes nothing.
            when (themeIdx.intValue) {
                0 -> {
                    // light
                    ThemeManager.setupLightTheme()
                    return
                }

                1 -> {
                    // night
                    ThemeManager.setupDarkTheme()
                    return
                }

                2 -> {
                    // auto
                    ThemeManager.setupAutoTheme()
                    return
                }
            }
        } catch (ex: Exception) {
            // Any exception from ThemeManager falls back to auto mode, posts an alert for the user
            // and logs the exception.
            ThemeManager.setupAutoTheme()
            AlertLiveData.postValue("Выбор темы недоступен на Вашем устройстве!")
            Timber.e(ex)
        }
    }

    fun lang(context: Context) {
        viewModelScope.launch {
            bottomSheetItems.value =
                arrayListOf(Pair(R.drawable.ic_russian, langArray(context)[0]))
        }
    }
}

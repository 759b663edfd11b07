/*
 * Holds the driver profile screen's state: rating, today's profit, completion percent, balance,
 * and the vehicle classes with matching selected flags. bind() builds today's time window, calls
 * update() to reload the settings, and starts separate coroutines that each fill one flow when its
 * interactor call returns. onTariffClick edits the settings cached by update() and posts them, so
 * it has no effect until a load has succeeded.
 */
package acar.app.driver.views.profile

import acar.app.driver.interactor.DriverInteractor
import acar.app.driver.interactor.ProfileInteractor
import acar.app.driver.interactor.WorkInteractor
import acar.app.driver.utils.DateHelper
import acar.app.driver.utils.PrefHelper
import acar.app.network.models.AutoClass
import acar.app.network.models.DriverSettings
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    private val workInteractor: WorkInteractor,
    private val driverInteractor: DriverInteractor
) : ViewModel() {

    /**
     * Null until update() loads settings; onTariffClick then changes this object in place before
     * posting it.
     */
    private var driverSettings: DriverSettings? = null

    private val _rating = MutableStateFlow("0")
    val rating: StateFlow<String> get() = _rating

    private val _amount = MutableStateFlow("0")
    val amount: StateFlow<String> get() = _amount

    private val _percent = MutableStateFlow("0")
    val percent: StateFlow<String> get() = _percent

    private val _balance = MutableStateFlow("0")
    val balance: StateFlow<String> get() = _balance

    val carNameDelegate: StateFlow<String> = MutableStateFlow("${PrefHelper.Vihicle.brand} ${PrefHelper.Vihicle.model}")
    val carNumberDelegate: StateFlow<String> = MutableStateFlow(PrefHelper.Vihicle.plate)

    val arrayAutoClass = mutableStateListOf<AutoClass>()
    /**
     * Kept index-aligned with arrayAutoClass: the flag at position i belongs to the class at
     * position i.
     */
    val selectedArrayAutoClass = mutableStateListOf<Boolean>()

    fun update() {
        // Both lists are cleared at once, before the launch, and again when settings arrive; if
        // the settings call returns null they stay empty.
        arrayAutoClass.clear()
        selectedArrayAutoClass.clear()
        viewModelScope.launch {
            val settings = driverInteractor.driverSettings() ?: return@launch
            driverSettings = settings
            arrayAutoClass.clear()
            selectedArrayAutoClass.clear()
            settings.autoClasses?.forEach {
                arrayAutoClass.add(it)
            }
            // A class is selected when its id is among the driver's chosen class ids
            for (it in arrayAutoClass) {
                // With chosen ids [2, 5] and classes with ids 1, 2, 3, the flags become false,
                // true, false; a null id list marks every class false.
                if (settings.autoClassesIds?.firstOrNull { it2 -> it2 == it.id } != null) {
                    selectedArrayAutoClass.add(true)
                } else {
                    selectedArrayAutoClass.add(false)
                }
            }
        }
    }

    fun bind() {
        val dateTimeNow = DateTime.now()
        val from = dateTimeNow.withTimeAtStartOfDay()
        // The window ends at 23:59:59.000 of the current day, the same day as the start.
        val to = dateTimeNow.withTime(23, 59, 59, 0)
        val fromParsed = DateHelper.parseDate(from.toDate())
        val toParsed = DateHelper.parseDate(to.toDate())
        val format = NumberFormat.getInstance()

        update()
        viewModelScope.launch {
            profileInteractor.getProfit(fromParsed, toParsed)?.let {
                // The "#.##" pattern drops trailing zeros, so 3.5 shows as "3.5" and 10.0 as "10";
                // a format error shows "0".
                _amount.tryEmit(
                    try {
                        val df = DecimalFormat("#.##")
                        df.format(it)
                    } catch (e: Exception) {
                        "0"
                    }
                )
            }
        }

        viewModelScope.launch {
            // The report takes Unix seconds, so the millisecond values are divided by 1000.
            profileInteractor.getReport(
                from.millis / 1000,
                to.millis / 1000
            )?.let {
                _percent.value = format.format(it.completePercent)
            }
        }

        viewModelScope.launch {
            profileInteractor.getBalance()?.let {
                // A missing balance is shown as an empty string, not "0".
                _balance.value = it.balance ?: ""
            }
        }

        // Rating comes straight from preferences on the calling thread, not from a network call.
        _rating.value = PrefHelper.Profile.rating
    }

    fun onTariffClick(autoClass: AutoClass, isEnabled: Boolean) {
        val finalDriverSettings = driverSettings ?: return
        // Removing the first matching class and id before adding them again stops enabling from
        // creating duplicates; when disabling, only the removal happens.
        finalDriverSettings.autoClasses?.firstOrNull { it == autoClass }?.let {
            finalDriverSettings.autoClasses?.remove(it)
        }
        finalDriverSettings.autoClassesIds?.firstOrNull { it == autoClass.id }?.let {
            finalDriverSettings.autoClassesIds?.remove(it)
        }

        if (isEnabled) {
            finalDriverSettings.autoClassesIds?.add(autoClass.id ?: 0)
            finalDriverSettings.autoClasses?.add(autoClass)
        }

        viewModelScope.launch {
            // The callback is empty, and the displayed lists are not rebuilt here.
            driverInteractor.postDriverSettings(finalDriverSettings) {}
        }
    }
    fun stopWork(onSuccess:(code:Int)->Unit){
        viewModelScope.launch {
            // onSuccess runs, with 200, only when stopWork returns a non-null result.
            workInteractor.stopWork {}?.let {
                onSuccess(200)
            }
        }
    }
}

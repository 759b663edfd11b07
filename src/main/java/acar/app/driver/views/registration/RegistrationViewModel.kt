/*
 * Holds the state of a multi-step driver registration flow for Compose screens and forwards each
 * user action to the registration interactor on the view model's coroutine scope. Screen
 * navigation, bottom-sheet choice lists, colour options and a completion message are kept in
 * Compose state, so a composable that reads them recomposes when they change. Every network action
 * launches a coroutine and returns nothing to the caller. Its success callback runs only when the
 * interactor returns a non-null result, so a null result ends with no callback.
 * getRegistrationData restores earlier answers and photos into PrefHelper so the steps can be
 * filled again.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.toBase64
import acar.app.driver.interactor.RegistrationInteractor
import acar.app.driver.repository.RegistrationRepository
import acar.app.driver.utils.PrefHelper
import acar.app.network.models.registration.DriverLicenseResponse
import acar.app.network.models.registration.PassportResponse
import acar.app.network.response.AutoColor
import acar.app.network.response.AutoData
import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    @ApplicationContext appContext: Context,
    private val registrationInteractor: RegistrationInteractor
) : ViewModel() {
    /**
     * Backed by Compose state so that a screen reading it recomposes whenever it or
     * setScreenState changes the step; it starts on WELCOME.
     */
    var state by mutableStateOf(RegistrationScreenState.WELCOME)

    /**
     * Maps a numeric step code to a screen. Code 0 hands control to onBackClick and leaves the
     * state unchanged. Codes 1 to 7 select WELCOME through STEP_5_CTC in order, so 3 selects
     * STEP_2. Any other code does nothing.
     */
    fun setScreenState(code: Int, onBackClick: () -> Unit) {
        when (code) {
            0 -> {
                onBackClick()
            }
            1 -> state = RegistrationScreenState.WELCOME
            2 -> state = RegistrationScreenState.STEP_1
            3 -> state = RegistrationScreenState.STEP_2
            4 -> state = RegistrationScreenState.STEP_3
            5 -> state = RegistrationScreenState.STEP_4
            6 -> state = RegistrationScreenState.STEP_5
            7 -> state = RegistrationScreenState.STEP_5_CTC
        }
    }

    /**
     * Names the field the bottom sheet is editing; colorSheetItems reads it to decide whether
     * colour options are shown.
     */
    var bottomSheetFieldState by mutableStateOf(BottomSheetFields.NONE)

    /**
     * Text entries for the sheet. Brand and model entries are encoded as name, colon, id, so a
     * brand named Name with id 5 becomes Name:5. Years and countries are plain text.
     */
    val bottomSheetItems = mutableStateOf<List<String>>(emptyList())
    /**
     * Filled with the result of mapToPair on each AutoColor the interactor returns, kept apart
     * from the text items.
     */
    val colorItems = mutableStateOf<List<Pair<String, Int>>>(emptyList())

    val messageText = mutableStateOf("")

    /**
     * Read from the app resources on the first passport call and reused afterwards.
     */
    private val passportCountryItems: Array<String> by lazy {
        appContext.resources.getStringArray(R.array.array_countries)
    }

    /**
     * Returns the loaded colours only while the sheet is editing COLOR, so other sheets never
     * receive colour entries.
     */
    fun colorSheetItems(): List<Pair<String, Int>> {
        if (bottomSheetFieldState == BottomSheetFields.COLOR)
            return colorItems.value
        return emptyList()
    }

    /**
     * Any non-null result from the interactor is reported as 200 and its actual value is not
     * passed on; a null result never calls onSuccess.
     */
    fun sendSms(phone: String, onSuccess: (Int) -> Unit) {
        viewModelScope.launch {
            registrationInteractor.sendSms(phone)?.let { onSuccess(200) }
        }
    }

    fun autoBrands() {
        viewModelScope.launch {
            getAutoBrands {
                bottomSheetItems.value = it.map { i ->
                    "${i.name}:${i.id}"
                }
            }
        }
    }

    fun autoYears() {
        viewModelScope.launch {

            getAutoYears {
                bottomSheetItems.value = it.map { i ->
                    "$i"
                }
            }
        }
    }

    fun autoColors() {
        viewModelScope.launch {
            getAutoColors {
                colorItems.value = it.map { i -> i.mapToPair() }
            }
        }
    }

    /**
     * Replaces the sheet items with the models of the given brand, using the same name:id encoding
     * as brands.
     */
    fun autoModels(brandId: Int) {
        viewModelScope.launch {
            getAutoModels(brandId) {
                bottomSheetItems.value = it.map { i ->
                    "${i.name}:${i.id}"
                }
            }
        }
    }

    /**
     * Copies the country array into the sheet list, replacing whatever brand, model or year
     * entries were there.
     */
    fun passport() {
        viewModelScope.launch {
            bottomSheetItems.value = passportCountryItems.toList()
        }
    }

    /**
     * so'rovlar
     */

    private suspend fun getAutoBrands(callback: (List<AutoData.Brand>) -> Unit) {
        // The callback runs only when the interactor returns a list, so a null result leaves the
        // current sheet items untouched.
        registrationInteractor.getAutoBrands()?.let(callback)
    }

    private suspend fun getAutoModels(brandId: Int, callback: (List<AutoData.Model>) -> Unit) {
        registrationInteractor.getAutoModels(brandId)?.let(callback)
    }

    private suspend fun getAutoYears(callback: (List<Int>) -> Unit) {
        registrationInteractor.getAutoYears()?.let(callback)
    }

    private suspend fun getAutoColors(callback: (List<AutoColor>) -> Unit) {
        registrationInteractor.getAutoColors()?.let(callback)
    }

    fun saveDriver(
        firstName: String,
        lastName: String,
        middleName: String,
        birthdate: String,
        onSuccess: (Int) -> Unit
    ) {
        viewModelScope.launch {
            // onSuccess receives the Int the interactor returns; a null result skips it.
            registrationInteractor.saveDriver(
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                birthdate = birthdate
            )?.let { onSuccess.invoke(it) }
        }
    }

    fun saveAuto(
        brandModel: String,
        brandId: Int,
        modelId: Int,
        number: String,
        year: Int,
        color: String,
        isEconom: Boolean,
        isComfort: Boolean,
        isComfortPlus: Boolean,
        onSuccess: (Int) -> Unit
    ) {
        viewModelScope.launch {
            registrationInteractor.saveAuto(
                brandModel,
                brandId,
                modelId,
                number,
                year,
                color,
                isEconom,
                isComfort,
                isComfortPlus
            )?.let(onSuccess)
        }
    }

    fun saveDriverLicense(
        driverLicenseNumber: String,
        driverLicenseIssuedAt: String,
        onSuccess: (DriverLicenseResponse) -> Unit
    ) {
        viewModelScope.launch {
            registrationInteractor.saveDriverLicense(
                driverLicenseNumber, driverLicenseIssuedAt
            )?.let(onSuccess)
        }
    }

    fun savePassport(
        passportNumber: String,
        passportCountry: String,
        onSuccess: (PassportResponse) -> Unit
    ) {
        viewModelScope.launch {
            registrationInteractor.savePassport(
                passportNumber, passportCountry
            )?.let(onSuccess)
        }
    }

    fun confirmMobileNumber(phoneNumber: String, code: String, onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            // The token is stored in PrefHelper before onSuccess runs, so code started by the
            // callback can already read it.
            registrationInteractor.confirmMobileNumber(phoneNumber, code)?.let {
                PrefHelper.regToken = it.token
                onSuccess.invoke(it.token)
            }
        }
    }

    /**
     * Each call launches its own coroutine, so the caller has already moved on by the time the
     * file arrives.
     */
    private fun downloadRegistrationPhoto(photoType: String, onSuccess: (File) -> Unit) {
        viewModelScope.launch {
            registrationInteractor.downloadRegistrationPhoto(photoType)?.let { onSuccess(it) }
        }
    }

    fun uploadRegistrationPhoto(
        photoType: RegistrationPhotoType,
        file: File,
        onSuccess: (Int) -> Unit
    ) {
        viewModelScope.launch {
            registrationInteractor.postRegistrationPhoto(photoType, file)?.let(onSuccess)
        }
    }

    fun completeRegistration(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The returned text is put into messageText before onSuccess, so the next screen can
            // show it.
            registrationInteractor.completeRegistration()?.let {
                messageText.value = it
                onSuccess()
            }
        }
    }

    fun getRegistrationData(onSuccess: () -> Unit, onFinish: (String) -> Unit) {
        viewModelScope.launch {
            registrationInteractor.getRegistrationData()
                ?.let {
                    with(PrefHelper.Profile) {
                        // Both preference groups are cleared first, so values from an earlier
                        // attempt do not survive when the server omits a field.
                        clear()
                        firtsName = it.firstName.toString()
                        lastName = it.lastName.toString()
                        middleName = it.middleName.toString()
                        birthDate = it.birthdate.toString()
                    }

                    with(PrefHelper.Register) {
                        clear()
                        // A missing brand or model falls back to an empty name and id 0. Fields
                        // written through a string template or toString on a null value are stored
                        // as the text null.
                        brand = it.autoBrand?.name.orEmpty()
                        brandId = it.autoBrand?.id ?: 0
                        model = it.autoModel?.name.orEmpty()
                        modelId = it.autoModel?.id ?: 0
                        // A year of 0 is stored as empty text so the field reads as unset; any
                        // other year is stored as its number text.
                        year = if (it.autoYear == 0) "" else it.autoYear.toString()
                        color = "${it.autoColor}"
                        passportNumber = "${it.passportNumber}"
                        passportCountry = "${it.passportCountry}"
                        number = "${it.autoNumber}"
                        driverLicenceNumber = it.driverLicenseNumber.toString()
                        driverLicenceDate = "${it.driverIssuedAt}"
                        // Photos download in separate coroutines, so the status check below and
                        // its callbacks run before the Base64 values are written.
                        it.photos?.forEach { photoType ->
                            downloadRegistrationPhoto(photoType = photoType) { file ->
                                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                                    ?: return@downloadRegistrationPhoto
                                val base64String = bitmap.toBase64()
                                // Each downloaded file is decoded to a bitmap and stored as Base64
                                // under the preference matching its type; types without a branch
                                // are dropped.
                                when (photoType.toRegistrationPhotoType()) {
                                    RegistrationPhotoType.DRIVER_LICENSE_FRONT ->
                                        driverLicenceFront = base64String
                                    RegistrationPhotoType.DRIVER_LICENSE_BACK ->
                                        driverLicenceBack = base64String
                                    RegistrationPhotoType.CERTIFICATE_FRONT -> ctcFront = base64String

                                    RegistrationPhotoType.CERTIFICATE_BACK -> ctcBack = base64String

                                    RegistrationPhotoType.PASSPORT1 -> mainBitmap = base64String
                                    RegistrationPhotoType.PASSPORT2 -> secondBitmap = base64String
                                    RegistrationPhotoType.SELFIE -> selfiBitmap = base64String
                                    RegistrationPhotoType.AVATAR -> userBitmap = base64String
                                    else -> {

                                    }
                                }
                            }
                        }
                    }
                    when {
                        // The elvis operator binds tighter than the comparison, so a null status
                        // counts as 0. A status above 1, such as 2, ends the flow through onFinish
                        // with the server message, while 0 or 1 continue through onSuccess.
                        it.status ?: 0 > 1 -> {
                            onFinish(it.message.orEmpty())
                        }

                        else -> {
                            onSuccess.invoke()
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Builds the view model directly, outside Hilt, passing the composition's local context as
         * appContext and a repository from RegistrationRepository.provide.
         */
        @Composable
        fun provide(): RegistrationViewModel {
            val context = LocalContext.current
            val registrationRepository = RegistrationRepository.provide()
            val viewModel = remember {
                RegistrationViewModel(
                    appContext = context,
                    registrationInteractor = RegistrationInteractor(
                        context = context,
                        registrationRepository = registrationRepository
                    )
                )
            }
            DisposableEffect(viewModel) {
                onDispose { viewModel.viewModelScope.cancel() }
            }
            return viewModel
        }
    }
}

/*
 * Wraps each RegistrationRepository call so that callers get a plain value or null instead of a
 * Result. Every method unwraps the result with getOrThrow, and any exception is logged and turned
 * into null. The methods follow the driver sign-up path: phone pre-registration and SMS
 * confirmation, then car brand, model, year and color lists, then saving the driver, car, license,
 * passport and photos, and finally completing registration. Downloaded photos are written to the
 * app's external images folder as one JPEG per photo type. A couple of methods also report failure
 * through a callback or AlertLiveData.
 */
package acar.app.driver.interactor

import acar.app.driver.live.AlertLiveData
import acar.app.driver.repository.RegistrationRepository
import acar.app.driver.repository.postRegistrationPhoto
import acar.app.driver.repository.registration
import acar.app.driver.repository.saveAuto
import acar.app.driver.repository.saveDriver
import acar.app.driver.repository.saveDriverLicense
import acar.app.driver.views.registration.RegistrationPhotoType
import acar.app.network.models.newModel.UserDriver
import acar.app.network.models.registration.DriverLicenseResponse
import acar.app.network.models.registration.PassportResponse
import acar.app.network.response.AutoColor
import acar.app.network.response.AutoData
import acar.app.network.response.PreRegisterResponse
import acar.app.network.response.TokenResponse
import acar.app.network.response.registration.RegistrationDataResponse

import android.content.Context
import android.location.Location

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import timber.log.Timber

/**
 * Gets the application context by injection, so holding it here does not keep an activity alive.
 * The context is used for photo uploads and for locating the images folder.
 */
class RegistrationInteractor @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val registrationRepository: RegistrationRepository,
) {

    private val logger = Timber.tag(javaClass.simpleName)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    suspend fun registration(
        phone: String,
        code: Int,
        registrationId: String,
        location: Location?,
    ): UserDriver? {
        // getOrThrow rethrows a failure stored in the Result. This lets one catch handle both
        // failed Results and exceptions thrown by the call itself, and either way the caller sees
        // null. Every method below uses the same pattern.
        return try {
            registrationRepository.registration(
                phone = phone, code = code, registrationId = registrationId, location = location,
            ).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun preRegistration(phone: String, onFail: () -> Unit): PreRegisterResponse? {
        return try {
            registrationRepository.preRegistration(phone).getOrThrow()
        } catch (e: Exception) {
            // The callback runs before logging and before the null is returned. A caller can
            // therefore react to the failure even if it ignores the return value.
            onFail.invoke()
            logger.e(e)
            null
        }
    }

    suspend fun sendSms(phoneNumber: String): Int? {
        return try {
            registrationRepository.sendSms(phoneNumber).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun confirmMobileNumber(phoneNumber: String, code: String): TokenResponse? {
        return try {
            registrationRepository.confirmMobileNumber(phoneNumber, code).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            // This is the only method that shows its error to the user. It posts the exception
            // message, which may be null, to AlertLiveData before returning null.
            AlertLiveData.postValue(e.message)
            return null
        }
    }

    suspend fun getAutoBrands(): List<AutoData.Brand>? {
        return try {
            registrationRepository.getAutoBrands().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun getAutoModels(brandId: Int): List<AutoData.Model>? {
        return try {
            registrationRepository.getAutoModels(brandId).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun getAutoYears(): List<Int>? {
        return try {
            registrationRepository.getAutoYears().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun getAutoColors(): List<AutoColor>? {
        return try {
            registrationRepository.getAutoColors().getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun postMobileNumber(
        phone: String,
        serverTimestamp: Long,
        signature: String,
    ): Int? {
        return try {
            registrationRepository.postMobileNumber(
                phone,
                serverTimestamp,
                signature,
            ).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun saveDriver(
        firstName: String,
        lastName: String,
        middleName: String,
        birthdate: String?,
    ): Int? {
        return try {
            registrationRepository.saveDriver(
                firstName,
                lastName,
                middleName,
                birthdate.orEmpty(),
            ).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun saveAuto(
        brandModel: String,
        brandId: Int,
        modelId: Int,
        number: String,
        year: Int,
        color: String,
        isEconom: Boolean,
        isComfort: Boolean,
        isComfortPlus: Boolean,
    ): Int? {
        // All nine arguments are forwarded in the same order. Several have the same type (three
        // Ints, three Booleans), so swapping any of them would still compile and would send wrong
        // values.
        return try {
            registrationRepository.saveAuto(
                brandModel = brandModel,
                brandId = brandId,
                modelId = modelId,
                number = number,
                year = year,
                color = color,
                isEconom = isEconom,
                isComfort = isComfort,
                isComfortPlus = isComfortPlus,
            ).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun saveDriverLicense(
        driverLicenseNumber: String,
        driverLicenseIssuedAt: String,
    ): DriverLicenseResponse? {
        return try {
            registrationRepository.saveDriverLicense(
                driverLicenseNumber,
                driverLicenseIssuedAt,
            ).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun savePassport(
        passportNumber: String,
        passportCountry: String,
    ): PassportResponse? {
        return try {
            registrationRepository.savePassport(
                passportNumber,
                passportCountry,
            ).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun postRegistrationPhoto(photoType: RegistrationPhotoType, file: File): Int? {
        return try {
            // Only this call passes the application context on to the repository, along with the
            // chosen photo type and file.
            registrationRepository.postRegistrationPhoto(context, photoType = photoType, file = file).getOrThrow()
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun downloadRegistrationPhoto(photoType: String): File? {
        return try {
            // If the call succeeds with a null array, the !! below throws a NullPointerException.
            // The catch then turns it into a null result, just like a network failure.
            val array = registrationRepository.downloadRegistrationPhoto(photoType).getOrThrow()
            savePhoto(photoType, array!!)
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    /**
     * The file name comes straight from the type string. A type X maps to X.jpeg inside the
     * app-specific external images directory, so each type keeps at most one file.
     */
    private fun getFileByPhotoType(type: String) =
        File(context.getExternalFilesDir("images"), "$type.jpeg")

    private fun savePhoto(type: String, bytes: ByteArray): File? {
        val file = getFileByPhotoType(type)
        return try {
            // Removes an earlier copy of the same type before writing, so the file holds only the
            // newly downloaded bytes.
            if (file.exists()) file.delete()
            FileOutputStream(file).use { out ->
                out.write(bytes)
            }
            file
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    suspend fun completeRegistration(): String? {
        return try {
            // Only the text field of the response is returned. A null response body gives the same
            // null as a failure, so callers cannot tell the two apart.
            registrationRepository.completeRegistration().getOrThrow()?.text
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }

    suspend fun getRegistrationData(): RegistrationDataResponse? {
        return try {
            // The response is returned unchanged. A failure becomes null through the catch below.
            val array = registrationRepository.getRegistrationData().getOrThrow()
            array
        } catch (e: Exception) {
            logger.e(e)
            null
        }
    }
}

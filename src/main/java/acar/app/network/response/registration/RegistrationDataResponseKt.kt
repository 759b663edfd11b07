/*
 * Turns a RegistrationDataResponse into RegistrationData, replacing null strings with "" and
 * translating photo tokens and the integer status into enum entries; JvmName fixes the Java class
 * name that holds this extension.
 */
@file:JvmName("RegistrationDataResponseKt")

package acar.app.network.response.registration

import acar.app.network.models.registration.RegistrationData
import acar.app.network.models.registration.RegistrationPhotoType
import acar.app.network.models.registration.RegistrationStatus
import acar.app.network.models.registration.toRegistrationCity
import acar.app.network.response.toAutoBrand
import acar.app.network.response.toAutoModel

fun RegistrationDataResponse.toRegistrationData(): RegistrationData {
    // Shadows the photos property, hence this.photos below; input order and duplicates are kept,
    // and a null list gives an empty one.
    val photos = arrayListOf<RegistrationPhotoType>()
    this.photos?.forEach { photo ->
        when (photo) {
            RegistrationPhotoType.DRIVER_LICENSE_FRONT.value -> photos.add(RegistrationPhotoType.DRIVER_LICENSE_FRONT)
            RegistrationPhotoType.DRIVER_LICENSE_BACK.value -> photos.add(RegistrationPhotoType.DRIVER_LICENSE_BACK)
            RegistrationPhotoType.CERTIFICATE_FRONT.value -> photos.add(RegistrationPhotoType.CERTIFICATE_FRONT)
            RegistrationPhotoType.CERTIFICATE_BACK.value -> photos.add(RegistrationPhotoType.CERTIFICATE_BACK)
            RegistrationPhotoType.PASSPORT1.value -> photos.add(RegistrationPhotoType.PASSPORT1)
            RegistrationPhotoType.PASSPORT2.value -> photos.add(RegistrationPhotoType.PASSPORT2)
            RegistrationPhotoType.SELFIE.value -> photos.add(RegistrationPhotoType.SELFIE)
            RegistrationPhotoType.AVATAR.value -> photos.add(RegistrationPhotoType.AVATAR)
            else -> photos.add(RegistrationPhotoType.UNKNOWN)
        }
    }
    // The local status is not yet in scope in its own initializer, so the subject is the Int?
    // property; null or any unmatched code falls back to PENDING.
    val status = when (status) {
        RegistrationStatus.PENDING.value -> RegistrationStatus.PENDING
        RegistrationStatus.MODERATION.value -> RegistrationStatus.MODERATION
        RegistrationStatus.DECLINED.value -> RegistrationStatus.DECLINED
        RegistrationStatus.REGISTERED.value -> RegistrationStatus.REGISTERED
        else -> RegistrationStatus.PENDING
    }
    // Unlike the strings above, message has no "" fallback, so a null message passes through as
    // null.
    return RegistrationData(
        phone = phone ?: "",
        email = email ?: "",
        city = city?.toRegistrationCity(),
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        middleName = middleName ?: "",
        autoBrand = autoBrand?.toAutoBrand(),
        autoModel = autoModel?.toAutoModel(),
        autoNumber = autoNumber ?: "",
        autoColor = autoColor ?: "",
        autoYear = autoYear,
        photos = photos,
        status = status,
        message = message
    )
}

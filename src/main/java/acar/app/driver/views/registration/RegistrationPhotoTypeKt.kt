/*
 * Converts between photo kinds and their string keys in both directions. For all kinds except
 * UNKNOWN the two directions undo each other.
 */
@file:JvmName("RegistrationPhotoTypeKt")

package acar.app.driver.views.registration

/**
 * The strings here repeat each constant's value rather than reading it, so a change to one must be
 * copied to the other.
 */
fun RegistrationPhotoType.toTypeString() : String {
    val self = this
    // UNKNOWN falls to the else branch and gives an empty string, not its value "unknown".
    return when(self) {
        RegistrationPhotoType.DRIVER_LICENSE_FRONT -> "driver_license1"
        RegistrationPhotoType.DRIVER_LICENSE_BACK -> "driver_license2"
        RegistrationPhotoType.CERTIFICATE_FRONT -> "spts1"
        RegistrationPhotoType.CERTIFICATE_BACK -> "spts2"
        RegistrationPhotoType.PASSPORT1 -> "passport1"
        RegistrationPhotoType.PASSPORT2 -> "passport2"
        RegistrationPhotoType.SELFIE -> "selfy"
        RegistrationPhotoType.AVATAR -> "avatar"
        else -> ""
    }
}

/**
 * Matching is exact and case-sensitive: "spts2" gives CERTIFICATE_BACK, while "SPTS2" or "unknown"
 * gives UNKNOWN.
 */
fun String.toRegistrationPhotoType() : RegistrationPhotoType {
    return when(this) {
        "driver_license1" -> RegistrationPhotoType.DRIVER_LICENSE_FRONT
        "driver_license2" -> RegistrationPhotoType.DRIVER_LICENSE_BACK
        "spts1" -> RegistrationPhotoType.CERTIFICATE_FRONT
        "spts2" -> RegistrationPhotoType.CERTIFICATE_BACK
        "passport1" -> RegistrationPhotoType.PASSPORT1
        "passport2" -> RegistrationPhotoType.PASSPORT2
        "selfy" -> RegistrationPhotoType.SELFIE
        "avatar" -> RegistrationPhotoType.AVATAR
        else -> RegistrationPhotoType.UNKNOWN
    }
}

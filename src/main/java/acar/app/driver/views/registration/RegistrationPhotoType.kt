/*
 * Gives each registration photo kind the string key used for it.
 */
package acar.app.driver.views.registration

/**
 * Each constant's value string must stay unique, because string parsing picks the constant by this
 * key.
 */
enum class RegistrationPhotoType(val value: String) {
    DRIVER_LICENSE_FRONT("driver_license1"),
    DRIVER_LICENSE_BACK("driver_license2"),
    CERTIFICATE_FRONT("spts1"),
    CERTIFICATE_BACK("spts2"),
    PASSPORT1("passport1"),
    PASSPORT2("passport2"),
    SELFIE("selfy"),
    AVATAR("avatar"),
    UNKNOWN("unknown")
}

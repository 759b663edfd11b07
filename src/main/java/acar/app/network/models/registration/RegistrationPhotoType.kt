/*
 * Lists the kinds of registration photo, each carrying in value the string key that names that
 * kind.
 */
package acar.app.network.models.registration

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

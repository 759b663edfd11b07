/*
 * Pairs each photo kind with a fixed string token held in value; UNKNOWN is an ordinary entry with
 * its own token.
 */
package acar.app.network.response.registration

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

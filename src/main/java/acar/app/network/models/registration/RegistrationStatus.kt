/*
 * Names the registration stages, each carrying an integer code from 1 to 4 in value.
 */
package acar.app.network.models.registration

enum class RegistrationStatus(val value: Int) {
    PENDING(1),
    MODERATION(2),
    DECLINED(3),
    REGISTERED(4)
}

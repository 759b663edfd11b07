/*
 * Turns an integer code back into a registration screen state.
 */
@file:JvmName("RegistrationViewModelKt")

package acar.app.driver.views.registration

/**
 * For 0–8 this returns the state with that code. Every other value, including NONE's -1 and
 * ERROR's own 9, gives ERROR, so NONE can't be rebuilt.
 */
fun Int.registrationScreenStateFromInt() : RegistrationScreenState {
    return when(this) {
        0 -> RegistrationScreenState.WELCOME
        1 -> RegistrationScreenState.STEP_1
        2 -> RegistrationScreenState.STEP_2
        3 -> RegistrationScreenState.STEP_3
        4 -> RegistrationScreenState.STEP_4
        5 -> RegistrationScreenState.STEP_5
        // Code 6 is the identity-card branch of step five, not step six.
        6 -> RegistrationScreenState.STEP_5_CTC
        7 -> RegistrationScreenState.STEP_6
        8 -> RegistrationScreenState.FINISH
        else -> {
            RegistrationScreenState.ERROR
        }
    }
}

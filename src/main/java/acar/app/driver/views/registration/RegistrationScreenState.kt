/*
 * Orders the registration screens, each with an integer code.
 */
package acar.app.driver.views.registration

enum class RegistrationScreenState(val code: Int) {
    NONE(-1),
    WELCOME(0),
    STEP_1(1),
    STEP_2(2),
    STEP_3(3),
    STEP_4(4),
    STEP_5(5),
    /**
     * STEP_5_CTC takes code 6, so STEP_6 is 7 and codes differ from step numbers.
     */
    STEP_5_CTC(6),
    STEP_6(7),
    FINISH(8),
    ERROR(9)
}

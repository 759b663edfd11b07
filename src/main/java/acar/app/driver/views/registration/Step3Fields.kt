/*
 * Lists the step-3 input fields, each with a fixed zero-based index.
 */
package acar.app.driver.views.registration

internal enum class Step3Fields(val index: Int) {
    LAST_NAME(0),
    FIRST_NAME(1),
    MIDDLE_NAME(2),
    BIRTHDATE(3)
}

/*
 * Callback that always forwards RegistrationScreenState.STEP_6 to the handler passed in.
 */
package acar.app.driver.views.registration

internal class NextStepAction(
    private val onNext: (RegistrationScreenState) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNext(RegistrationScreenState.STEP_6)
    }
}

/*
 * Shows a multi-step registration flow whose current step lives in the `state` of a Hilt-provided
 * `RegistrationViewModel`. The caller's `state` is written into the view model first, and the top
 * bar and body are then both chosen from it. The top bar reads the state's `code`, while the body
 * dispatches on the state value itself. Every step screen advances the flow by assigning a new
 * state through its `onNext` lambda, and host callbacks get the state current at click
 * time.
 */
package acar.app.driver.views.registration

import acar.app.driver.R
import acar.app.driver.extentions.isRuTaxi
import acar.app.driver.views.custom.AppBar
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun RegistrationScreen(
    state: RegistrationScreenState,
    onAgreementsClick: (RegistrationScreenState) -> Unit,
    onMoreInformationClick: (RegistrationScreenState) -> Unit,
    onClickList: (RegistrationScreenState) -> Unit,
    onAccept1Click: (RegistrationScreenState) -> Unit,
    onAccept2Click: (RegistrationScreenState) -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // `hiltViewModel()` returns the same view model instance across recompositions, so the steps
    // below share one state holder.
    val viewModel: RegistrationViewModel = hiltViewModel()
    // Runs on every recomposition, so the `state` argument overwrites whatever step the view model
    // held.
    viewModel.state = state
    Scaffold(
        topBar = {
            val code = viewModel.state.code
            if (code in 0..7) {
                AppBar(
                    title = stringResource(id = R.string.registration_title),
                    textRight = if (code in 1..7) stringResource(
                        id = R.string.registration_right_template,
                        code,
                        7
                    ) else null,
                    onBackClick = { viewModel.setScreenState(code, onBackClick) }
                )
            } else if (code == 8) viewModel.state =
                RegistrationScreenState.FINISH
        }
    ) {
        when (viewModel.state) {
            // NONE is never rendered and is immediately replaced by WELCOME.
            RegistrationScreenState.NONE -> viewModel.state = RegistrationScreenState.WELCOME
            // The error screen's only action leaves through the host's back callback.
            RegistrationScreenState.ERROR -> Error(onBackListener = { onBackClick() })
            RegistrationScreenState.WELCOME -> {
                // The extension is called on this fixed literal, so its result alone picks which
                // welcome screen is shown.
                if (!"driverProd".isRuTaxi()) {
                    Surface {
                        Welcome(
                            viewModel = viewModel,
                            onNext = { viewModel.state = it },
                            onAccept1Click = { onAccept1Click(viewModel.state) },
                            onAccept2Click = { onAccept2Click(viewModel.state) }
                        )
                    }
                } else {
                    Surface {
                        WelcomeRuTaxi(
                            viewModel = viewModel,
                            onNext = { viewModel.state = it }
                        )
                    }
                }
            }
            RegistrationScreenState.STEP_1 -> Surface {
                Step1(
                    model = viewModel,
                    onAgreementsClick = { onAgreementsClick(viewModel.state) },
                    onMoreInformationClick = { onMoreInformationClick(viewModel.state) },
                    onNextClick = { viewModel.state = it }
                )
            }
            RegistrationScreenState.STEP_2 -> Surface {
                Step2(
                    model = viewModel,
                    onNext = { viewModel.state = it }
                )
            }
            RegistrationScreenState.STEP_3 -> Surface {
                Step3(
                    model = viewModel,
                    onNext = { viewModel.state = it }
                )
            }
            RegistrationScreenState.STEP_4 -> Surface {
                Step4(
                    viewModel = viewModel,
                    onClickList = { onClickList(viewModel.state) },
                    onNext = { viewModel.state = it }
                )
            }
            RegistrationScreenState.STEP_5 -> Surface {
                Step5(
                    viewModel = viewModel,
                    onNext = { viewModel.state = it }
                )
            }
            // STEP_5_CTC is a separate state from STEP_5 and renders `Step5CTS` in its place.
            RegistrationScreenState.STEP_5_CTC -> Surface {
                Step5CTS(
                    viewModel = viewModel,
                    onNext = { viewModel.state = it }
                )
            }
            RegistrationScreenState.STEP_6 -> Surface {
                Step6(
                    viewModel = viewModel,
                    onNext = { viewModel.state = it }
                )
            }
            RegistrationScreenState.FINISH -> Surface {
                Finish(
                    viewModel = viewModel,
                    onNext = { onNextClick() }
                )
            }
        }
    }
}

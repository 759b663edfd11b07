/*
 * Drives the phone sign-up screen: it runs a resend countdown, asks the registration interactor to
 * pre-register a phone, then registers it with the entered code and the current location, and
 * stores the returned driver profile in preferences. The countdown and the network calls run in
 * viewModelScope, so they stop when the view model is cleared. The countdown's job is kept in
 * timerJob so that cancelTimer can stop it. Results reach the screen only through caller-supplied
 * callbacks.
 */
package acar.app.driver.views.authScreen

import acar.app.driver.interactor.RegistrationInteractor
import acar.app.driver.live.LocationLiveData
import acar.app.driver.repository.RegistrationRepository
import acar.app.driver.utils.Const
import acar.app.driver.utils.PrefHelper
import acar.app.network.models.newModel.UserDriver
import acar.app.network.response.PreRegisterResponse
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val registrationInteractor: RegistrationInteractor
) : ViewModel() {

    private var timerJob: Job? = null

    fun startTimer(
        step: Long = 1000,
        period: Long = Const.Universal.RESEND_INTERVAL * 1000L,
        onEachStep: () -> Unit,
        onComplete: () -> Unit,
        ) {
        // The tick count is period divided by 1000, so the default counts RESEND_INTERVAL ticks; a
        // period under 1000 ms gives an empty range, so no ticks are emitted and onComplete runs
        // at once.
        timerJob = flow {
            // one tick per second of the period, each emitted after waiting one step
            repeat((1..period / 1000).count()) { i ->
                delay(step)
                emit(i)
            }
        }.onEach { onEachStep() }
            .onCompletion { if (it !is CancellationException) onComplete() }
            .catch {
                // Because catch sits after onEach, it also receives exceptions thrown by
                // onEachStep.
                Timber.e(it)
                cancelTimer()
            }
            .launchIn(viewModelScope)
    }

    fun cancelTimer() {
        // onCompletion skips onComplete when the flow is cancelled, so cancelling here does not
        // invoke onComplete.
        timerJob?.cancel()
        timerJob = null
    }

    fun preRegistration(
        phone: String,
        onSuccess: (preRegistration: PreRegisterResponse) -> Unit,
        onFail: () -> Unit,
        ) {
        viewModelScope.launch {
            // onSuccess runs only for a non-null result; reporting a failure is left to the
            // interactor through onFail.
            registrationInteractor.preRegistration(phone, onFail)?.let {
                onSuccess(it)
            }
        }
    }

    fun registration(
        phone: String,
        code: Int,
        registrationId: String = PrefHelper.id,
        onSuccess: (registration: UserDriver) -> Unit,
        onFail: () -> Unit,
        ) {
        viewModelScope.launch {
            // Takes whatever location value is current at this moment, without waiting for a fresh
            // fix.
            val location = LocationLiveData.locationFlow.value
            registrationInteractor.registration(phone, code, registrationId, location)?.let {
                onSuccess(it)
            } ?: onFail()
        }
    }

    fun saveRegistrationData(data: UserDriver) {
        PrefHelper.Profile.apply {
            // Missing fields are stored as empty strings, false or zero, so older saved values are
            // overwritten.
            photoUrl = data.photoUrl ?: ""
            firtsName = data.firstName ?: ""
            lastName = data.lastName ?: ""
            companyName = data.companyName ?: ""
            isBalanceVisible = data.isBalanceVisible ?: false
        }
        PrefHelper.Vihicle.apply {
            // Only the first car in autos is saved; with no cars every vehicle field is cleared.
            brand = data.autos?.getOrNull(0)?.name ?: ""
            plate = data.autos?.getOrNull(0)?.number ?: ""
            color = data.autos?.getOrNull(0)?.color ?: ""
            year = data.autos?.getOrNull(0)?.year ?: 0
        }
        PrefHelper.apply {
            token = data.token ?: ""
            id = data.id.toString()
        }
        PrefHelper.Profile.rating = data.rating.toString()
    }

    companion object {
        @Composable
        fun provide(): AuthViewModel {
            // Builds an instance with the composition's context outside injection, once per
            // composition; its scope is cancelled when the composition leaves.
            val context = LocalContext.current
            val registrationRepository = RegistrationRepository.provide()
            val viewModel = remember {
                AuthViewModel(
                    registrationInteractor = RegistrationInteractor(
                        context = context,
                        registrationRepository = registrationRepository)
                )
            }
            DisposableEffect(viewModel) {
                onDispose { viewModel.viewModelScope.cancel() }
            }
            return viewModel
        }
    }
}

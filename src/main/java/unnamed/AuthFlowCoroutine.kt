/*
 * Runs many unrelated suspend lambdas from one class: the lambda body is chosen by caseIndex, and
 * each body is a resumable state machine keyed by label. invoke calls create to build a fresh
 * instance and then runs invokeSuspend from label 0. invokeSuspend either handles the case inline
 * or sends it to a private helper. Each body sets label just before a call that may suspend, and
 * returns cu0.COROUTINE_SUSPENDED if that call suspended. It re-enters at the stored label with
 * the resumed value. target is both an input and a slot that carries a local such as a scope, job
 * or response across a suspension. rawFile does the same for case 3's temporary file.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.textclassifier.TextClassifier

import com.alrato.api.data.PreRegisterResponse
import com.alrato.api.data.UserDriver
import com.alrato.api.data.register.FinishRegistrationResponse
import com.alrato.business.services.LocationService
import com.alrato.driver.MainActivity

import java.io.File
import java.util.Date

/**
 * Passed to Errors.fail by every body when it is re-entered with a label it has no branch for.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * State machine shared by several suspend lambdas; [caseIndex] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class AuthFlowCoroutine : y85, g42 {
    /**
     * Resume point of the state machine. It is 0 on first entry and is raised right before a call
     * that may suspend. The next invokeSuspend therefore continues after that call instead of
     * redoing earlier steps.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed for the life of the instance. create copies it into each new instance, so the same
     * lambda body runs for every invocation.
     */
    @JvmField val caseIndex: Int
    /**
     * Mutable because create fills it from the invocation argument for some cases. awaitChange,
     * processScrollEvents and fetchSource also overwrite it to keep a local alive across a
     * suspension.
     */
    @JvmField var target: Any?
    @JvmField val payload: Any?
    private var rawFile: File? = null

    /**
     * Used when target is captured when the lambda is built. create uses it for every caseIndex
     * except 0, 11, 12, 16, 17 and 19.
     */
    constructor(target: Any?, payload: Any?, completion: ks0?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
    }

    /**
     * Leaves target null. For cases 0, 11, 12, 16, 17 and 19, create then stores the invocation
     * argument in target.
     */
    constructor(payload: Any?, completion: ks0?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = null
        this.payload = payload
    }

    /**
     * Case 12. On first entry it launches one job through sp2.m in the scope held in target. It
     * then suspends in AppContexts.repeatWhileStarted with a second block built for the same
     * activity. Resuming at label 1 only passes the result to eq2.E and finishes.
     */
    private fun launchActivityJobs(result: Any?): Any? {
        val activity = payload as MainActivity
        when (label) {
            0 -> {
                eq2.E(result)
                sp2.m(target as bu0, null, null, y43(activity, null, 1), 3)
                val block = w3(activity, null, 1)
                // The scope is not read again after the launch, so target is cleared before the
                // long suspension below.
                target = null
                label = 1
                // If repeatWhileStarted completes without suspending, control falls out of the
                // when and returns hp5.a at once.
                val outcome = AppContexts.repeatWhileStarted(activity, block, this)
                if (outcome === cu0.COROUTINE_SUSPENDED) return outcome
            }
            1 -> eq2.E(result)
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        return hp5.a
    }

    /**
     * Case 13. It raises the view model's loading flag and awaits loadPrimaryStatus. It then hands
     * the Boolean to the payload callback and lowers the flag. On resume at label 1, the resumed
     * value is the status.
     */
    private fun reportPrimaryStatus(result: Any?): Any? {
        val viewModel = target as StatusViewModel
        val status: Any?
        when (label) {
            0 -> {
                eq2.E(result)
                viewModel.loading.value = true
                val repository = viewModel.repository
                label = 1
                // label is already 1 here, so a later resume skips the loading step and treats its
                // argument as the status.
                status = repository.loadPrimaryStatus(this)
                if (status === cu0.COROUTINE_SUSPENDED) return status
            }
            1 -> {
                eq2.E(result)
                status = result
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        (payload as qg3).d(status as Boolean)
        // Lowered only after the callback runs, so the flag covers the whole request and the
        // callback.
        viewModel.loading.value = false
        return hp5.a
    }

    /**
     * Case 14. It follows the same steps as reportPrimaryStatus, but calls loadSecondaryStatus and
     * passes the Boolean to an s32 payload callback.
     */
    private fun reportSecondaryStatus(result: Any?): Any? {
        val viewModel = target as StatusViewModel
        val loading = viewModel.loading
        val status: Any?
        when (label) {
            0 -> {
                eq2.E(result)
                loading.value = true
                val repository = viewModel.repository
                label = 1
                status = repository.loadSecondaryStatus(this)
                if (status === cu0.COROUTINE_SUSPENDED) return status
            }
            1 -> {
                eq2.E(result)
                status = result
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        (payload as s32).d(status as Boolean)
        loading.value = false
        return hp5.a
    }

    /**
     * Case 16. It launches a side job in the target scope, then awaits a value from payload.h.
     * While waiting, target holds the job so the resumed call can reach it. job.a(null) runs on
     * every exit after launch except suspension: a throw at label 0, a failed resume, or the
     * normal return through the finally block.
     */
    private fun awaitChange(result: Any?): Any? {
        val job: rl2
        var change: Any? = result
        when (label) {
            0 -> {
                eq2.E(result)
                // Launching replaces target's scope role. From here on, target means the job.
                job = sp2.m(target as bu0, null, null, m53(2, null), 3)
                try {
                    val source = payload as id0
                    target = job
                    label = 1
                    change = source.h(this)
                } catch (e: Throwable) {
                    job.a(null)
                    throw e
                }
                // This return happens before the try/finally below, so the job stays running for
                // the whole wait.
                if (change === cu0.COROUTINE_SUSPENDED) return change
            }
            1 -> {
                job = target as rl2
                try {
                    eq2.E(result)
                } catch (e: Throwable) {
                    job.a(null)
                    throw e
                }
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        try {
            // The cast is nullable, so a null change is returned as null. The finally block still
            // runs job.a(null).
            return change as zb3?
        } finally {
            job.a(null)
        }
    }

    /**
     * Case 17. It loops over events from owner.f: each event is received under label 1 and handled
     * by ed1.a under label 2. The loop ends when uq2.y on the scope's N() returns false. After the
     * loop's try is entered, owner.g is set to null on both normal and exceptional exit, but not
     * while suspended.
     */
    private fun processScrollEvents(result: Any?): Any? {
        val owner = payload as ed1
        val suspended = cu0.COROUTINE_SUSPENDED
        val scope: bu0
        var receiveNext: Boolean
        when (label) {
            0 -> {
                eq2.E(result)
                scope = target as bu0
                receiveNext = true
            }
            1, 2 -> {
                scope = target as bu0
                try {
                    eq2.E(result)
                } catch (e: Throwable) {
                    owner.g = null
                    throw e
                }
                // Resuming at label 1 means the result is the event just received, so receiveNext
                // is false and that event is handled first. Resuming at label 2 means the last
                // event was handled, so receiveNext is true and the next one is received. Example:
                // label 1 with event E, then E is handled under label 2, then resume, then the
                // scope is checked and the next event received.
                receiveNext = label == 2
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        var event: Any? = result
        try {
            while (true) {
                if (receiveNext) {
                    // Checked only before each receive, never between receiving and handling an
                    // event already in hand.
                    if (!uq2.y(scope.N())) break
                    val channel = owner.f as t80
                    // Re-storing the scope keeps it available after either suspension point,
                    // because a resumed call reads it back from target.
                    target = scope
                    label = 1
                    event = channel.h(this)
                    if (event === suspended) return suspended
                }
                receiveNext = true
                val change = event as zb3
                // Both values are recomputed from owner.e for every event rather than once per
                // loop.
                val sixDpPx = (owner.e as m71).X(6.0f)
                val oneDpPx = (owner.e as m71).X(1.0f)
                val scrollable = owner.b as nq4
                target = scope
                label = 2
                // A non-suspended result from ed1.a goes straight back to the loop top with
                // receiveNext true.
                if (ed1.a(owner, scrollable, change, sixDpPx, oneDpPx, this) === suspended) return suspended
            }
        } catch (e: Throwable) {
            owner.g = null
            throw e
        }
        owner.g = null
        return hp5.a
    }

    /**
     * Case 18. It calls f on the target with pe3.UserInput and the payload block, and waits for
     * that call. A non-suspended result or a resume both end with hp5.a.
     */
    private fun scrollByUser(result: Any?): Any? {
        when (label) {
            0 -> {
                eq2.E(result)
                val scrollable = target as nq4
                val block = payload as g42
                label = 1
                // label is set to 1 first, so a resume skips this call and only passes its
                // argument to eq2.E.
                val outcome = scrollable.f(pe3.UserInput, block, this)
                if (outcome === cu0.COROUTINE_SUSPENDED) return outcome
            }
            1 -> eq2.E(result)
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        return hp5.a
    }

    /**
     * Case 19. It takes the response from target, which create fills from the invocation argument,
     * and requires a non-null body. It awaits hk3.c on that body and wraps the result in o35. The
     * extra parts are hk3.f of the fetcher's a and the response's d, plus nz0.NETWORK.
     */
    private fun fetchSource(result: Any?): Any? {
        val fetcher = payload as hk3
        val response: pk3
        val source: Any?
        when (label) {
            0 -> {
                eq2.E(result)
                response = target as pk3
                val body = response.e
                // A missing body fails immediately, before label changes and before hk3.c is
                // reached.
                if (body == null) {
                    Errors.fail("body == null")
                    return null
                }
                // The response is put back into target so a resumed call can still read response.d
                // for the final o35.
                target = response
                label = 1
                source = hk3.c(fetcher, body, this)
                if (source === cu0.COROUTINE_SUSPENDED) return source
            }
            1 -> {
                response = target as pk3
                eq2.E(result)
                source = result
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        return o35(source as be2, hk3.f(fetcher.a, response.d.a()), nz0.NETWORK)
    }

    /**
     * Case 20. It waits 1000 ms, logs the message below, then passes yq0(7) to l on the payload. A
     * resume at label 1 goes straight to the logging step.
     */
    private fun reportConstraintsNotMet(result: Any?): Any? {
        when (label) {
            0 -> {
                eq2.E(result)
                label = 1
                // The 1000L delay is the same figure quoted in the log text, so changing one means
                // changing the other.
                val outcome = zq2.g(1000L, this)
                if (outcome === cu0.COROUTINE_SUSPENDED) return outcome
            }
            1 -> eq2.E(result)
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        ja0.j().f(
            mz5.a,
            "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
        )
        (payload as s44).l(yq0(7))
        return hp5.a
    }

    /**
     * Case 21. It sets loading and loads page 0 for the current filter and the DateRange bounds.
     * It groups the items, publishes the groups, clears loading and then calls the payload
     * callback. The callback runs only after the groups are published.
     */
    private fun loadList(result: Any?): Any? {
        val viewModel = target as ListViewModel
        val response: Any?
        when (label) {
            0 -> {
                eq2.E(result)
                viewModel.setLoading(true)
                val api = viewModel.api
                // The filter is read once, when the request is made. Later filter changes do not
                // affect this page.
                val filter = viewModel.filter.h()
                val from = DateRange.start()
                val to = DateRange.end()
                label = 1
                response = api.loadPage(filter, from, to, 0, this)
                if (response === cu0.COROUTINE_SUSPENDED) return response
            }
            1 -> {
                eq2.E(result)
                response = result
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        // A null response is replaced by e15.b, so an empty or missing result still publishes an
        // empty grouping and still calls the callback.
        val items: Iterable<*> = (response as ze2?) ?: e15.b
        val groups = viewModel.groups
        // LinkedHashMap keeps groups in the order their first item appears. Example: items A(g1),
        // B(g2), C(g1) give g1=[A, C] then g2=[B].
        val grouped = LinkedHashMap<Any?, Any?>()
        for (item in items) {
            val key = (item as ListItem).group
            var bucket = grouped[key]
            if (bucket == null) {
                bucket = ArrayList<Any?>()
                grouped[key] = bucket
            }
            (bucket as MutableList<Any?>).add(item)
        }
        // The grouped map goes through kq2.k before groups.j receives it.
        groups.j(null, kq2.k(grouped))
        viewModel.setLoading(false)
        (payload as q32).invoke()
        return hp5.a
    }

    /**
     * Case 22. It runs the target block on the payload and returns its value unchanged, including
     * cu0.COROUTINE_SUSPENDED.
     */
    private fun invokeBlock(result: Any?): Any? {
        when (label) {
            0 -> {
                eq2.E(result)
                val block = target as g42
                val argument = payload as wv3
                label = 1
                // label becomes 1 before the call, so if the block suspends, the later resume
                // returns the resumed value after eq2.E.
                return block.invoke(argument, this)
            }
            1 -> {
                eq2.E(result)
                return result
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
    }

    /**
     * Case 23. It runs the payload block on the target TextClassifier and returns its value. A
     * null classifier returns null without touching the block or label.
     */
    private fun classifyText(result: Any?): Any? {
        when (label) {
            0 -> {
                eq2.E(result)
                val classifier = target as TextClassifier?
                if (classifier != null) {
                    val block = payload as g42
                    label = 1
                    return block.invoke(classifier, this)
                }
                // label stays 0 on this path.
                return null
            }
            1 -> {
                eq2.E(result)
                return result
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
    }

    /**
     * Case 24. It calls a on the target with the payload and the literal 1, and returns that
     * call's value unchanged, including suspension.
     */
    private fun callTarget(result: Any?): Any? {
        when (label) {
            0 -> {
                eq2.E(result)
                val receiver = target as ka4
                val argument = payload as vd2
                label = 1
                // label is set before the call so that a resume returns its argument after eq2.E.
                return receiver.a(argument, 1, this)
            }
            1 -> {
                eq2.E(result)
                return result
            }
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
    }

    /**
     * Case 25. It sets loading, awaits finishRegistration with the token, shows the returned text
     * and calls the payload callback. An ApiException shows its own message. Any other Exception
     * is logged, and a fixed localized message is shown. Both kinds then notify the error
     * notifier.
     */
    private fun finishRegistration(result: Any?): Any? {
        val viewModel = target as RegistrationViewModel
        when (label) {
            0 -> {
                eq2.E(result)
                // Only done on first entry. A resume at label 1 reaches the try with loading
                // already raised.
                RegistrationViewModel.setLoading(viewModel, true)
            }
            1 -> {}
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        try {
            try {
                val response: Any?
                if (label == 0) {
                    val api = viewModel.api
                    val token = viewModel.token
                    label = 1
                    response = api.finishRegistration(token, this)
                    // Suspension returns from inside both try blocks, so none of the handlers or
                    // loading resets below run while waiting.
                    if (response === cu0.COROUTINE_SUSPENDED) return response
                } else {
                    // API results resume boxed and are unwrapped here.
                    eq2.E(result)
                    response = (result as ng4).a
                }
                eq2.E(response)
                viewModel.finishText.value = (response as FinishRegistrationResponse).text
                (payload as xd1).invoke()
            } catch (e: ApiException) {
                // The exception message is shown as is, with no fallback text.
                viewModel.showError(e.message)
                viewModel.errorNotifier.notifyError()
            } catch (e: Exception) {
                viewModel.logger.error(e, "Failed to save auto")
                viewModel.showError("Не удалось сохранить данные")
                viewModel.errorNotifier.notifyError()
            }
        } catch (e: Throwable) {
            // Reached only when something escapes the Exception handler, for example a Throwable
            // that is not an Exception or one thrown by a handler. Loading is lowered before the
            // rethrow.
            RegistrationViewModel.setLoading(viewModel, false)
            throw e
        }
        // After success or a handled exception, loading is lowered directly through the field
        // rather than through setLoading.
        viewModel.loading.value = false
        return hp5.a
    }

    /**
     * Case 26. Labels 1, 2 and 3 mark three waits: reading the saved phone, confirmSavedNumber,
     * and the requestSmsCode call. If the saved phone equals the current phone, it only confirms
     * and reports NumberIsSaved. Otherwise it requests a code, requires true, clears the entered
     * code, restarts the resend timer and reports Success.
     */
    private fun requestSmsCode(result: Any?): Any? {
        val callback = payload as s32
        val viewModel = target as RegistrationViewModel
        val notifier = viewModel.errorNotifier
        val loading = viewModel.loading
        val suspended = cu0.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                eq2.E(result)
                loading.value = true
            }
            // Resumed labels skip raising loading. The try below routes each label to the code
            // after its suspension point.
            1, 2, 3 -> {}
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        try {
            try {
                var numberIsSaved = false
                var sent: Any? = null
                // Labels 0 and 1 share the comparison step: label 0 reads the first value of the
                // flow, and label 1 gets that value as its argument.
                if (label <= 1) {
                    val savedPhone: Any?
                    if (label == 0) {
                        val preferences = viewModel.preferences.flow()
                        // The saved phone comes from the preferences flow through b4 with 20.
                        // xq2.j then awaits the value used in the comparison.
                        val savedPhoneFlow = b4(preferences, 20)
                        label = 1
                        savedPhone = xq2.j(savedPhoneFlow, this)
                        if (savedPhone === suspended) return suspended
                    } else {
                        eq2.E(result)
                        savedPhone = result
                    }
                    // The strings are compared by value, and the saved value may be null.
                    if (savedPhone as String? == viewModel.phone()) {
                        label = 2
                        // On a non-suspended return, numberIsSaved is set here. On a resume, the
                        // label 2 branch sets it instead.
                        if (RegistrationViewModel.confirmSavedNumber(viewModel, this) === suspended) return suspended
                        numberIsSaved = true
                    } else {
                        val api = viewModel.api
                        val phone = viewModel.phone()
                        label = 3
                        sent = api.requestSmsCode(phone, this)
                        if (sent === suspended) return suspended
                    }
                } else if (label == 2) {
                    eq2.E(result)
                    numberIsSaved = true
                } else {
                    eq2.E(result)
                    // The result resumes boxed, so the inner a field holds the API's answer.
                    sent = (result as ng4).a
                }
                if (numberIsSaved) {
                    callback.d(SmsCodeResult.NumberIsSaved)
                } else {
                    eq2.E(sent)
                    // A false answer makes require throw IllegalArgumentException. The Exception
                    // handler below then logs it and shows the fixed message, so Success is not
                    // reported.
                    require(sent as Boolean)
                    viewModel.smsCode.value = ""
                    viewModel.resendTimer.restart()
                    callback.d(SmsCodeResult.Success)
                }
            } catch (e: ApiException) {
                viewModel.showError(e.message)
                notifier.notifyError()
            } catch (e: Exception) {
                viewModel.logger.error(e, "Failed to request sms code")
                viewModel.showError("Не удалось запросить код")
                notifier.notifyError()
            }
        } catch (e: Throwable) {
            // Lowered before rethrowing anything that escapes the inner handlers, so loading does
            // not stay raised on that path.
            loading.value = false
            throw e
        }
        loading.value = false
        return hp5.a
    }

    /**
     * Case 27. It sends the selected car details with the token, requires true, and calls the
     * payload callback. Both outcomes lower loading afterwards: success through setLoading, and a
     * handled exception through the loading field.
     */
    private fun saveCar(result: Any?): Any? {
        val viewModel = target as RegistrationViewModel
        when (label) {
            0 -> {
                eq2.E(result)
                RegistrationViewModel.setLoading(viewModel, true)
            }
            1 -> {}
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        // completed is true only on the success path. Both handlers return false so the steps
        // after the try can tell the outcomes apart.
        val completed = try {
            try {
                val response: Any?
                if (label == 0) {
                    val options = viewModel.options
                    val api = viewModel.api
                    val brandName = viewModel.selectedBrand().name
                    val brandId = viewModel.selectedBrand().id
                    // These reads are inside the try, so a null year or color fails the cast and
                    // is handled like any other Exception.
                    val year = (viewModel.year.value as CarYear).value
                    val plate = viewModel.licensePlate()
                    val colorId = (viewModel.color.value as CarColor).id
                    val modelName = viewModel.selectedModel().name
                    // Option flags are sent as three Booleans saying whether ids 1, 2 and 3 are in
                    // the options set.
                    val hasOption1 = options.contains(1)
                    val hasOption2 = options.contains(2)
                    val hasOption3 = options.contains(3)
                    val token = viewModel.token
                    label = 1
                    response = api.saveCar(
                        brandName, brandId, year, plate, colorId, modelName,
                        hasOption1, hasOption2, hasOption3, token, this
                    )
                    if (response === cu0.COROUTINE_SUSPENDED) return response
                } else {
                    eq2.E(result)
                    response = (result as ng4).a
                }
                eq2.E(response)
                // A false answer throws IllegalArgumentException. The handler catches it, so the
                // callback is skipped and completed becomes false.
                require(response as Boolean)
                (payload as xd1).invoke()
                true
            } catch (e: ApiException) {
                viewModel.showError(e.message)
                viewModel.errorNotifier.notifyError()
                false
            } catch (e: Exception) {
                viewModel.logger.error(e, "Failed to save auto")
                viewModel.showError("Не удалось сохранить данные")
                viewModel.errorNotifier.notifyError()
                false
            }
        } catch (e: Throwable) {
            RegistrationViewModel.setLoading(viewModel, false)
            throw e
        }
        // Both branches return hp5.a. They differ only in how loading is lowered.
        if (completed) {
            RegistrationViewModel.setLoading(viewModel, false)
            return hp5.a
        }
        viewModel.loading.value = false
        return hp5.a
    }

    /**
     * Case 28. It saves the license number and formatted issue date, then uploads the front photo
     * and then the back photo, each on its own label. It calls the payload callback only after
     * both uploads.
     */
    private fun saveDriverLicense(result: Any?): Any? {
        val viewModel = target as RegistrationViewModel
        val suspended = cu0.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                eq2.E(result)
                RegistrationViewModel.setLoading(viewModel, true)
            }
            1, 2, 3 -> {}
            else -> {
                Errors.fail(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        val completed = try {
            try {
                // Labels 0 and 1 cover the license request. Example trace: a resume at label 2
                // goes to the else branch, then label == 2 starts the back upload. A resume at
                // label 3 goes to the else branch and skips straight to the callback.
                if (label <= 1) {
                    val response: Any?
                    if (label == 0) {
                        val api = viewModel.api
                        val number = viewModel.licenseNumber.value as String
                        val issueDate = DateFormats.server.format(viewModel.licenseIssueDate())
                        val token = viewModel.token
                        label = 1
                        response = api.saveDriverLicense(number, issueDate, token, this)
                        if (response === suspended) return suspended
                    } else {
                        eq2.E(result)
                        response = (result as ng4).a
                    }
                    eq2.E(response)
                    // Set before the front upload, so a resume after it continues with the back
                    // upload.
                    label = 2
                    if (RegistrationViewModel.uploadPhoto(viewModel, PhotoType.DriverLicenseFront, this) === suspended) {
                        return suspended
                    }
                } else {
                    eq2.E(result)
                }
                // Reached both right after a front upload that did not suspend and on a resume at
                // label 2.
                if (label == 2) {
                    label = 3
                    if (RegistrationViewModel.uploadPhoto(viewModel, PhotoType.DriverLicenseBack, this) === suspended) {
                        return suspended
                    }
                }
                (payload as xd1).invoke()
                true
            } catch (e: ApiException) {
                viewModel.showError(e.message)
                viewModel.errorNotifier.notifyError()
                false
            } catch (e: Exception) {
                viewModel.logger.error(e, "Failed to save auto")
                viewModel.showError("Не удалось сохранить данные")
                viewModel.errorNotifier.notifyError()
                false
            }
        } catch (e: Throwable) {
            RegistrationViewModel.setLoading(viewModel, false)
            throw e
        }
        if (completed) {
            RegistrationViewModel.setLoading(viewModel, false)
            return hp5.a
        }
        viewModel.loading.value = false
        return hp5.a
    }

    /**
     * For the cases built with the null-target constructor, the invocation value becomes target.
     * Every other case copies the captured target and payload. Either way, the new instance starts
     * at label 0.
     */
    override fun create(value: Any?, completion: ks0): ks0 {
        when (caseIndex) {
            0, 11, 12, 16, 17, 19 -> {
                val coroutine = AuthFlowCoroutine(payload, completion, caseIndex)
                coroutine.target = value
                return coroutine
            }
            else -> return AuthFlowCoroutine(target, payload, completion, caseIndex)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The first step runs at once with hp5.a as its starting result.
        val result = (create(value, completion as ks0) as AuthFlowCoroutine).invokeSuspend(hp5.a)
        // Cases 2 and 7 always report suspension to the caller.
        return if (caseIndex == 2 || caseIndex == 7) cu0.COROUTINE_SUSPENDED else result
    }

    /**
     * Dispatches on caseIndex. Cases 0 to 11, 15 and every value above 28 are handled inline, and
     * the rest go to the private helpers. this.payload is copied into a local once at the start.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = cu0.COROUTINE_SUSPENDED
        val payload = this.payload
        when (caseIndex) {
            // Case 0. It collects the payload flow with a y3 collector built from the target, and
            // finishes with hp5.a when collection ends.
            0 -> {
                when (label) {
                    0 -> {
                        eq2.E(result)
                        val scope = target as s44
                        val flow = payload as yx1
                        val collector = y3(3, scope)
                        label = 1
                        if (flow.b(collector, this) === suspended) return suspended
                    }
                    1 -> eq2.E(result)
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return hp5.a
            }
            // Case 1. It gives the target's flow a ty1 collector that appends into a new list and
            // holds the payload. It returns suspended whatever flow.b returns, and resuming at
            // label 1 finishes.
            1 -> {
                when (label) {
                    0 -> {
                        eq2.E(result)
                        val collected = ArrayList<Any?>()
                        val flow = (target as jd3).a
                        val collector = ty1(3, collected, payload as ke3)
                        label = 1
                        flow.b(collector, this)
                        return suspended
                    }
                    1 -> {
                        eq2.E(result)
                        return hp5.a
                    }
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
            }
            // Case 2. It reloads items and regroups them, then waits three seconds, and repeats
            // with no exit condition in the loop. Label 1 means items arrived, so they are grouped
            // without a new request. Labels 0 and 2 mean a new request is due.
            2 -> {
                val viewModel = target as PollingListViewModel
                val loadedOnce = viewModel.loadedOnce
                var response: Any? = null
                var reload: Boolean
                when (label) {
                    0, 2 -> {
                        eq2.E(result)
                        reload = true
                    }
                    1 -> {
                        eq2.E(result)
                        response = result
                        reload = false
                    }
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Reloads the list every three seconds.
                while (true) {
                    if (reload) {
                        // The loading indicator is raised only until the first successful load, so
                        // later polls refresh without it.
                        if (!(loadedOnce.value as Boolean)) {
                            viewModel.setLoading(true)
                        }
                        val api = viewModel.api
                        val filter = viewModel.filter.h()
                        val from = DateRange.start()
                        val to = DateRange.end()
                        label = 1
                        response = api.loadItems(from, to, filter, this)
                        if (response === suspended) return suspended
                    }
                    reload = true
                    // A null response becomes e15.b, so a failed or empty poll publishes empty
                    // groups rather than keeping old ones.
                    val items: Iterable<*> = (response as ze2?) ?: e15.b
                    val groups = viewModel.groups
                    val grouped = LinkedHashMap<Any?, Any?>()
                    for (item in items) {
                        val key = (item as ListItem).group
                        var bucket = grouped[key]
                        if (bucket == null) {
                            bucket = ArrayList<Any?>()
                            grouped[key] = bucket
                        }
                        (bucket as MutableList<Any?>).add(item)
                    }
                    groups.j(null, kq2.k(grouped))
                    // The callback runs only on the first completed load, because loadedOnce is
                    // set right after.
                    if (!(loadedOnce.value as Boolean)) {
                        (payload as q32).invoke()
                    }
                    loadedOnce.value = true
                    viewModel.setLoading(false)
                    label = 2
                    // Label 2 makes the resume start a fresh request after the wait.
                    if (zq2.h(hk2.K(3, jl1.SECONDS), this) === suspended) return suspended
                }
            }
            // Case 3. It writes the target bytes to a temporary file and compresses it on x31.c
            // through sp2.r. It reads the resulting file back as bytes and returns them. On any
            // Exception it returns the original bytes.
            3 -> {
                val processor = payload as ImageProcessor
                val bytes = target as ByteArray
                when (label) {
                    0 -> eq2.E(result)
                    1 -> {}
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                try {
                    val compressed: Any?
                    if (label == 0) {
                        // The file name comes from FileNames.timestamp of the current time with a
                        // .tmp suffix.
                        val file = File.createTempFile(FileNames.timestamp(Date()), ".tmp")
                        // Kept in a field because a local would not survive the suspension. The
                        // resumed call reads it back to delete the raw file.
                        rawFile = file
                        br5.u(file, bytes)
                        val context = processor.context
                        label = 1
                        compressed = sp2.r(x31.c, x3(vc.y, context, file, null, 2), this)
                        if (compressed === suspended) return suspended
                    } else {
                        eq2.E(result)
                        compressed = result
                    }
                    // Only the raw temporary file is deleted here, after its contents are read.
                    val output = br5.r(compressed as File)
                    rawFile?.delete()
                    return output
                } catch (e: Exception) {
                    // Deletion uses a safe call because the failure may happen before rawFile is
                    // assigned.
                    rawFile?.delete()
                    processor.logger.error(e, "Failed to compress image")
                    return bytes
                }
            }
            // Case 4. It marks the photo as loading, turns the payload Uri into a File on x31.c
            // through sp2.r, marks it loaded, and calls onProcessed.
            4 -> {
                val processor = target as ImageProcessor
                val photoState = processor.photoState
                val file: Any?
                when (label) {
                    0 -> {
                        eq2.E(result)
                        // Set before the wait, so any observer sees the loading state during the
                        // whole conversion.
                        photoState.d(PhotoLoading.instance)
                        val uri = payload as Uri
                        label = 1
                        file = sp2.r(x31.c, ce2(processor, uri, null), this)
                        if (file === suspended) return suspended
                    }
                    1 -> {
                        eq2.E(result)
                        file = result
                    }
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // The cast is not nullable, so a null file fails here before onProcessed is
                // called.
                photoState.d(PhotoLoaded(file as File))
                processor.onProcessed.invoke()
                return hp5.a
            }
            // Case 5. It guards against nested edits. It sets the editing flag, runs a dataStore
            // update built from the payload transform, and clears the flag when the update fails,
            // when a resume fails, or in the finally after the result is returned.
            5 -> {
                val storage = target as JavaDataStorage
                val editing = storage.editing
                var updated: Any? = null
                when (label) {
                    0 -> {
                        eq2.E(result)
                        // The check only reads the flag, so any edit that starts while another is
                        // in progress or suspended fails here.
                        if (editing.get() == true) {
                            Errors.fail("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                            return null
                        }
                        // Set before building the update, so a transform that starts another edit
                        // hits the guard above.
                        editing.set(true)
                        try {
                            val dataStore = storage.dataStore
                            val transform = mx0(payload as s32, null)
                            label = 1
                            updated = dataStore.b(l24(transform, null, 1), this)
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                        // The editing flag stays set while the update is suspended.
                        if (updated === suspended) return suspended
                    }
                    // On resume the flag is still set from label 0. It is cleared if the resumed
                    // value fails or when the finally block runs.
                    1 -> {
                        try {
                            eq2.E(result)
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                        updated = result
                    }
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // The finally block clears the flag even when the zd3? cast fails.
                try {
                    return updated as zd3?
                } finally {
                    editing.set(false)
                }
            }
            // Case 6. It awaits the first preferences snapshot and returns the value for the
            // payload key. A null snapshot or a missing key returns -1L.
            6 -> {
                val preferences: Any?
                when (label) {
                    0 -> {
                        eq2.E(result)
                        val data = (target as JavaDataStorage).dataStore.a()
                        label = 1
                        preferences = xq2.j(data, this)
                        if (preferences === suspended) return suspended
                    }
                    1 -> {
                        eq2.E(result)
                        preferences = result
                    }
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                val snapshot = preferences as zd3?
                if (snapshot != null) {
                    val key = payload as n24
                    var value: Any? = snapshot.a.get(key)
                    // Byte arrays are copied so the caller cannot change the array held in the
                    // snapshot.
                    if (value is ByteArray) {
                        value = value.copyOf()
                    }
                    if (value != null) return value
                }
                return -1L
            }
            // Case 7. It calls e04.a with the target and payload and returns suspended at once.
            // When resumed at label 1, it calls fr0.h and returns null.
            7 -> {
                when (label) {
                    0 -> {
                        eq2.E(result)
                        val source = target as zw2
                        val node = payload as nf
                        label = 1
                        e04.a(source, node, this)
                        return suspended
                    }
                    1 -> {
                        eq2.E(result)
                        fr0.h()
                        return null
                    }
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
            }
            // Case 8. It runs an update on the LocationService's dataStore with a k4 transform
            // holding the payload, then returns hp5.a.
            8 -> {
                when (label) {
                    0 -> {
                        eq2.E(result)
                        val dataStore = AppContexts.dataStore(target as LocationService)
                        val transform = k4(payload as LocationData, null, 11)
                        label = 1
                        if (dataStore.b(transform, this) === suspended) return suspended
                    }
                    1 -> eq2.E(result)
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return hp5.a
            }
            // Case 9. It confirms the entered code, stores the returned driver through a k4
            // transform, and broadcasts an app event. It then clears the status text and code and
            // calls the payload callback. Label 1 is the confirm request and label 2 is the store.
            // A resume at label 2 skips straight to the broadcast.
            9 -> {
                val viewModel = target as PhoneConfirmViewModel
                val notifier = viewModel.errorNotifier
                val code = viewModel.code
                val loading = viewModel.loading
                when (label) {
                    0 -> {
                        eq2.E(result)
                        loading.value = true
                    }
                    1, 2 -> {}
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                try {
                    try {
                        if (label == 2) {
                            eq2.E(result)
                        } else {
                            val response: Any?
                            if (label == 0) {
                                val api = viewModel.api
                                val phone = viewModel.phone()
                                val enteredCode = code.value as String
                                label = 1
                                response = api.confirmCode(phone, enteredCode, this)
                                if (response === suspended) return suspended
                            } else {
                                eq2.E(result)
                                response = (result as ng4).a
                            }
                            eq2.E(response)
                            // The cast requires a non-null UserDriver. A mismatch is handled as an
                            // Exception with the fixed message.
                            val driver = response as UserDriver
                            val dataStore = viewModel.dataStore
                            val saveDriver = k4(driver, null, 13)
                            label = 2
                            if (dataStore.b(saveDriver, this) === suspended) return suspended
                        }
                        val events = viewModel.events
                        val extras = LinkedHashMap<String, Any?>()
                        extras["phone"] = viewModel.phone()
                        val context = events.context
                        // setPackage limits delivery to receivers in this app's own package. The
                        // extras map carries the phone, and event_type is set to 1.
                        val intent = Intent("com.alrato.business.receivers.AppEvents")
                        intent.setPackage(context.packageName)
                        intent.putExtra("event_type", 1)
                        context.sendBroadcast(IntentExtras.attach(intent, extras))
                        viewModel.statusText.value = ""
                        code.value = ""
                        (payload as xd1).invoke()
                    } catch (e: ApiException) {
                        viewModel.showError(e.message)
                        notifier.notifyError()
                    } catch (e: Exception) {
                        viewModel.logger.error(e, "Failed to confirm code")
                        viewModel.showError("Не удалось подтвердить код")
                        notifier.notifyError()
                    }
                } catch (e: Throwable) {
                    loading.value = false
                    throw e
                }
                loading.value = false
                return hp5.a
            }
            // Case 10. It requests pre-registration for the phone, shows the returned confirmation
            // text, clears the code and calls the payload callback. Failures are reported like the
            // other registration cases.
            10 -> {
                val viewModel = target as PhoneConfirmViewModel
                val notifier = viewModel.errorNotifier
                val loading = viewModel.loading
                when (label) {
                    0 -> {
                        eq2.E(result)
                        loading.value = true
                    }
                    1 -> {}
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                try {
                    try {
                        val response: Any?
                        if (label == 0) {
                            val api = viewModel.api
                            val phone = viewModel.phone()
                            label = 1
                            response = api.preRegister(phone, this)
                            if (response === suspended) return suspended
                        } else {
                            eq2.E(result)
                            response = (result as ng4).a
                        }
                        eq2.E(response)
                        val phoneConfirmationText = (response as PreRegisterResponse).phoneConfirmationText
                        viewModel.confirmationText.value = phoneConfirmationText
                        viewModel.code.value = ""
                        (payload as q32).invoke()
                    } catch (e: ApiException) {
                        viewModel.showError(e.message)
                        notifier.notifyError()
                    } catch (e: Exception) {
                        viewModel.logger.error(e, "Failed to request sms code")
                        notifier.notifyError()
                        viewModel.showError("Не удалось отправить код")
                    }
                } catch (e: Throwable) {
                    loading.value = false
                    throw e
                }
                loading.value = false
                return hp5.a
            }
            // Case 11. It decrements secondsLeft once per second while fq2.r(scope) holds and the
            // value is above zero. Example: starting at 3, it waits three times and stops at 0. A
            // resume at label 1 does the decrement that follows the wait.
            11 -> {
                val viewModel = payload as PhoneConfirmViewModel
                val scope = target as bu0
                when (label) {
                    0 -> eq2.E(result)
                    1 -> {
                        eq2.E(result)
                        viewModel.secondsLeft.i(viewModel.secondsLeft.h() - 1)
                    }
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Counts the resend timer down once per second.
                while (fq2.r(scope) && viewModel.secondsLeft.h() > 0) {
                    // The same scope is written back to target before each wait. The loop does not
                    // check the value again after a decrement, so the loop condition is what ends
                    // it.
                    val oneSecond = hk2.K(1, jl1.SECONDS)
                    target = scope
                    label = 1
                    if (zq2.h(oneSecond, this) === suspended) return suspended
                    viewModel.secondsLeft.i(viewModel.secondsLeft.h() - 1)
                }
                return hp5.a
            }
            // Cases 12 to 14 and 16 to 28 run in helpers with the same label protocol. Case 15
            // stays inline.
            12 -> return launchActivityJobs(result)
            13 -> return reportPrimaryStatus(result)
            14 -> return reportSecondaryStatus(result)
            // Case 15. It awaits importUri on the view model's importer with the payload Uri and
            // returns hp5.a.
            15 -> {
                when (label) {
                    0 -> {
                        eq2.E(result)
                        val importer = (target as UriImportViewModel).importer
                        val uri = payload as Uri
                        label = 1
                        if (importer.importUri(uri, this) === suspended) return suspended
                    }
                    1 -> eq2.E(result)
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return hp5.a
            }
            16 -> return awaitChange(result)
            17 -> return processScrollEvents(result)
            18 -> return scrollByUser(result)
            19 -> return fetchSource(result)
            20 -> return reportConstraintsNotMet(result)
            21 -> return loadList(result)
            22 -> return invokeBlock(result)
            23 -> return classifyText(result)
            24 -> return callTarget(result)
            25 -> return finishRegistration(result)
            26 -> return requestSmsCode(result)
            27 -> return saveCar(result)
            28 -> return saveDriverLicense(result)
            else -> {
                // Any caseIndex above 28 saves the name, birth date and gender, requires true, and
                // then awaits onFioSaved. Only after that does it call the payload callback. Label
                // 1 is the save request and label 2 is onFioSaved.
                val viewModel = target as RegistrationViewModel
                when (label) {
                    0 -> {
                        eq2.E(result)
                        RegistrationViewModel.setLoading(viewModel, true)
                    }
                    1, 2 -> {}
                    else -> {
                        Errors.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                val completed = try {
                    try {
                        if (label <= 1) {
                            val response: Any?
                            if (label == 0) {
                                val api = viewModel.api
                                val lastName = viewModel.lastName.value as String
                                val middleName = viewModel.middleName.value as String?
                                var shownMiddleName: String? = null
                                if (viewModel.hasMiddleName()) {
                                    shownMiddleName = middleName
                                }
                                // When there is no middle name, or it is null, a single space is
                                // sent instead.
                                val middleNameOrBlank = shownMiddleName ?: " "
                                val firstName = viewModel.firstName.value as String
                                val birthDate = DateFormats.server.format(viewModel.birthDate())
                                val token = viewModel.token
                                // Gender is sent as "M" when isMale is true and "F" otherwise.
                                val gender = if (viewModel.isMale.value as Boolean) "M" else "F"
                                label = 1
                                response = api.saveFio(lastName, middleNameOrBlank, firstName, birthDate, token, gender, this)
                                if (response === suspended) return suspended
                            } else {
                                eq2.E(result)
                                response = (result as ng4).a
                            }
                            eq2.E(response)
                            // A false answer throws IllegalArgumentException. It is handled as a
                            // failure, and onFioSaved and the callback are skipped.
                            require(response as Boolean)
                            // Set before onFioSaved, so a resume goes to the else branch and
                            // continues to the callback.
                            label = 2
                            if (RegistrationViewModel.onFioSaved(viewModel, this) === suspended) return suspended
                        } else {
                            eq2.E(result)
                        }
                        (payload as xd1).invoke()
                        true
                    } catch (e: ApiException) {
                        viewModel.showError(e.message)
                        viewModel.errorNotifier.notifyError()
                        false
                    } catch (e: Exception) {
                        viewModel.logger.error(e, "Failed to save fio")
                        viewModel.showError("Не удалось сохранить данные")
                        viewModel.errorNotifier.notifyError()
                        false
                    }
                } catch (e: Throwable) {
                    RegistrationViewModel.setLoading(viewModel, false)
                    throw e
                }
                // Success lowers loading through setLoading, and a handled failure through the
                // field. Both then return hp5.a.
                if (completed) {
                    RegistrationViewModel.setLoading(viewModel, false)
                    return hp5.a
                }
                viewModel.loading.value = false
                return hp5.a
            }
        }
    }
}

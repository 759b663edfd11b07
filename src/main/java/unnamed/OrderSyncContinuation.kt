/*
 * Implements seven suspendable jobs as one resumable state machine, with caseId choosing the job
 * and label recording where a suspended run must pick up. The jobs are: fetch the active order
 * with a fallback, process an order, store a visible order on the IO dispatcher, emit periodic
 * ticks, start an order action, or fail a pending call with a timeout. The coroutine runtime calls
 * invoke, which uses create to build a fresh instance with the same captured source and
 * delayMillis and then runs invokeSuspend. Each resumption calls invokeSuspend again with the
 * previous step's Result. Whenever a callee returns COROUTINE_SUSPENDED, that value is handed
 * straight back up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Runs one of several coroutine bodies, picked by caseId; source and delayMillis hold the captured values.
class OrderSyncContinuation : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Used only for the ticking job: caseId is fixed at 3, and source stays null until create
     * stores the receiver in it.
     */
    constructor(delayMillis: Long, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseId = 3
        this.delayMillis = delayMillis
    }

    /**
     * Takes the captured object before delayMillis; caseIds 0, 1, 2 and 5 are built through this
     * overload.
     */
    constructor(arg1: Any?, delayMillis: Long, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.source = arg1
        this.delayMillis = delayMillis
    }

    /**
     * The one number each job works with: a timeout, an order id, or a tick interval, depending on
     * caseId.
     */
    val delayMillis: Long
    var source: Any? = null
    /**
     * Resume point for invokeSuspend; 0 means not started yet, and any value the current case does
     * not handle is rejected through Checks.fail.
     */
    var label: Int = 0
    val caseId: Int

    /**
     * Same fields as the overload above, with delayMillis first; used for caseIds 4 and 6 and for
     * the nested case-4 job in case 2.
     */
    constructor(delayMillis: Long, arg1: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.delayMillis = delayMillis
        this.source = arg1
    }

    /**
     * Copies caseId, source and delayMillis into a new instance bound to the given completion, so
     * each invoke starts from label 0. Each cast expects source to hold the type that case reads
     * later.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseId) {
        0 -> OrderSyncContinuation(source as ActiveOrderContext, delayMillis, completion as Continuation<Any?>, 0)
        1 -> OrderSyncContinuation(source as Owner, delayMillis, completion as Continuation<Any?>, 1)
        2 -> OrderSyncContinuation(source as CalendarSyncViewModel, delayMillis, completion as Continuation<Any?>, 2)
        // The ticking job takes its source from the invoke argument rather than from this
        // instance, so that argument must be a TickScope.
        3 -> OrderSyncContinuation(delayMillis, completion as Continuation<Any?>).apply { source = value }
        4 -> OrderSyncContinuation(delayMillis, source as DataSource, completion as Continuation<Any?>, 4)
        5 -> OrderSyncContinuation(source as OrderActions, delayMillis, completion as Continuation<Any?>, 5)
        else -> OrderSyncContinuation(delayMillis, source as SuspendCall, completion as Continuation<Any?>, 6)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? = when (caseId) {
        3 -> {
            (create(p1, p2) as OrderSyncContinuation).invokeSuspend(Result.success(Unit))
            // The ticking job never finishes normally, so its own return value is dropped and the
            // caller always sees a suspension.
            COROUTINE_SUSPENDED
        }
        else -> {
            (create(p1, p2) as OrderSyncContinuation).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * A case that does not suspend returns its final value directly. That value is a mapped order
     * for case 0, true or false for case 4, and Unit for the other finished cases.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val timeoutMillis = delayMillis
        val coroutineSuspended2 = COROUTINE_SUSPENDED

        when (caseId) {
            0 -> {
                val coroutineSuspended3 = COROUTINE_SUSPENDED
                with(source as ActiveOrderContext) {
                    val mapper = orderMapper
                    var orderInfo: Any? = null
                    when (label) {
                        0 -> {
                            // A failure passed in at label 0 is thrown before the try, so it
                            // propagates and does not fall back.
                            result.throwOnFailure()
                            try {
                                val datasource = remoteSource
                                label = 1
                                orderInfo = datasource.fetchActiveOrder(timeoutMillis, this@OrderSyncContinuation)
                                // The label is set before the call, so that when the fetch
                                // suspends, its later result re-enters at the label-1 branch.
                                if (orderInfo === coroutineSuspended3) return coroutineSuspended3
                            } catch (e: Exception) {
                                logger.logError(e, StringFormat.appendValue(timeoutMillis, "Failed to get active order info "))
                                // Any exception from the fetch is logged with delayMillis appended
                                // and replaced by the mapped default order.
                                return mapper.toDomain(ActiveOrderContext.defaultOrderInfo(this))
                            }
                        }
                        1 -> {
                            try {
                                // On resume the fetch's failure is thrown inside the try, so a
                                // remote error again yields the logged default.
                                result.throwOnFailure()
                                orderInfo = result.getOrNull()
                            } catch (e: Exception) {
                                logger.logError(e, StringFormat.appendValue(timeoutMillis, "Failed to get active order info "))
                                return mapper.toDomain(ActiveOrderContext.defaultOrderInfo(this))
                            }
                        }
                        else -> {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        // A null fetch result also maps the default order, but without logging.
                        val info = orderInfo as ActiveOrderInfo?
                        return mapper.toDomain(info ?: ActiveOrderContext.defaultOrderInfo(this))
                    } catch (e: Exception) {
                        logger.logError(e, StringFormat.appendValue(timeoutMillis, "Failed to get active order info "))
                        return mapper.toDomain(ActiveOrderContext.defaultOrderInfo(this))
                    }
                }
            }
            1 -> {
                val coroutineSuspended4 = COROUTINE_SUSPENDED
                with(source as Owner) {
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            val service = orderService
                            label = 1
                            // The result of processOrder is ignored; this job only waits for it
                            // and returns Unit.
                            if (service.processOrder(timeoutMillis, this@OrderSyncContinuation) === coroutineSuspended4) return coroutineSuspended4
                        }
                        1 -> {
                            result.throwOnFailure()
                        }
                        else -> {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val coroutineSuspended5 = COROUTINE_SUSPENDED
                with(source as CalendarSyncViewModel) {
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            label = 1
                            // Runs a new case-4 job for this view model's dataSource on the IO
                            // dispatcher, and this job waits for it to finish. That job has no
                            // completion of its own; runInContext drives it.
                            if (Coroutines.runInContext(IoDispatchers.io, OrderSyncContinuation(timeoutMillis, dataSource, null, 4), this@OrderSyncContinuation) === coroutineSuspended5) return coroutineSuspended5
                        }
                        1 -> {
                            result.throwOnFailure()
                        }
                        else -> {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // Ticks forever: it waits delayMillis, sends Unit on the channel, and repeats.
                // With 1000 the sends happen at about 1000, 2000 and 3000 ms.
                val details: TickScope

                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        details = source as TickScope
                        source = details
                        label = 1
                        // The first tick is preceded by one full delay.
                        if (Timing.delay(timeoutMillis, this) === coroutineSuspended2) {
                            return coroutineSuspended2
                        }
                    }
                    // Resuming after the first delay goes straight into the send loop.
                    1 -> {
                        details = source as TickScope
                        result.throwOnFailure()
                    }
                    // Resuming after a suspended send first performs the pending delay, then
                    // re-enters the loop.
                    2 -> {
                        details = source as TickScope
                        result.throwOnFailure()
                        source = details
                        label = 3
                        if (Timing.delay(timeoutMillis, this) === coroutineSuspended2) {
                            return coroutineSuspended2
                        }
                    }
                    3 -> {
                        details = source as TickScope
                        result.throwOnFailure()
                    }
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // source is re-stored before every suspension point so that a resume can recover
                // the TickScope.
                do {
                    source = details
                    label = 2

                    // Label 2 marks a suspended send; the label becomes 3 only after the send
                    // finishes without suspending.
                    if (details.channel.send(this, Unit) === coroutineSuspended2) return coroutineSuspended2

                    source = details
                    label = 3
                } while (Timing.delay(timeoutMillis, this) !== coroutineSuspended2)
                return coroutineSuspended2
            }
            4 -> {
                val coroutineSuspended6 = COROUTINE_SUSPENDED
                with(source as DataSource) {
                    val logger = errorLogger
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            try {
                                // The stored record pairs delayMillis, used here as the order id,
                                // with the current wall-clock time in epoch milliseconds.
                                val visibleOrder = VisibleOrder(timeoutMillis, Date().time)
                                val visibleOrderStore = store as VisibleOrderStore
                                label = 1
                                // The write runs through a database transaction on the store's
                                // database. StoreAction carries the store and the new record.
                                var anyResult = DbTransactions.execute(visibleOrderStore.database, false, true, StoreAction(15, visibleOrderStore, visibleOrder), this@OrderSyncContinuation)
                                if (anyResult !== coroutineSuspended6) {
                                    anyResult = Unit
                                }
                                // Any result that is not a suspension counts as done; only a
                                // suspension makes the job return early.
                                if (anyResult === coroutineSuspended6) return coroutineSuspended6
                            } catch (e: Exception) {
                                (logger as AppLogger).logError(e, StringFormat.appendValue(timeoutMillis, "Failed to add visible order "))
                                return false
                            }
                        }
                        1 -> {
                            try {
                                result.throwOnFailure()
                            } catch (e: Exception) {
                                (logger as AppLogger).logError(e, StringFormat.appendValue(timeoutMillis, "Failed to add visible order "))
                                return false
                            }
                        }
                        else -> {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        // Reaching this point means the write finished without an exception, so
                        // the job reports true; each failure path logs and reports false.
                        return true
                    } catch (e: Exception) {
                        (logger as AppLogger).logError(e, StringFormat.appendValue(timeoutMillis, "Failed to add visible order "))
                        return false
                    }
                }
            }
            5 -> {
                val coroutineSuspended7 = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        with(source as OrderActions) {
                            val key = OrderKey(timeoutMillis)
                            val preset = OrderOptions.preset
                            label = 1
                            // Starts the action keyed by delayMillis with the preset options; the
                            // job completes with Unit once the start finishes.
                            if (OrderActions.start(this, key, preset, null, this@OrderSyncContinuation, 12) === coroutineSuspended7) return coroutineSuspended7
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The timeout wait is split into delayMillis minus 8 and a final 8 ms;
                        // with 5000 that is 4992 ms, then 8 ms.
                        if (Timing.delay(timeoutMillis - 8L, this) === coroutineSuspended2) return coroutineSuspended2
                        label = 2
                        if (Timing.delay(8L, this) === coroutineSuspended2) return coroutineSuspended2
                    }
                    // Resuming after the long wait continues with only the short final wait.
                    1 -> {
                        result.throwOnFailure()
                        label = 2
                        if (Timing.delay(8L, this) === coroutineSuspended2) return coroutineSuspended2
                    }
                    2 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                with(source as SuspendCall) {
                    // After the full wait, the pending continuation, if there is one, is resumed
                    // with an OrderTimeoutException that carries delayMillis; this job itself then
                    // returns Unit.
                    continuation?.resumeWith(Result.failure(OrderTimeoutException(timeoutMillis)))
                }
                return Unit
            }
        }
    }
}

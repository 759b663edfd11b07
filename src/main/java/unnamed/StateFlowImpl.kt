package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

class StateFlowImpl internal constructor(
    initialState: Any?
) : AbstractSharedFlow<StateSlot>(), Flow3<Any?>, FusibleSource<Any?>, MutableStateFlow<Any?>, Emitter {

    // Current value; a null value is stored as NULL
    private val state = AtomicReference(initialState)
    /**
     * Even means idle; odd means an updater is notifying collectors. A concurrent update adds 2,
     * keeping it odd. Example: 4 becomes 5 when notifying starts, a concurrent update makes it 7,
     * the updater sees 7 instead of 5, notifies again and ends at 8.
     */
    private var version = 0

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow3<Any?> =
        // state flow ignores additional buffering requests when it can be conflated
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST)
            this
        else // desugar to a regular fused flow otherwise
            fuseSharedFlow(context, capacity, onBufferOverflow)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            var oldState: Any? = null // previously emitted T!!
            val job = coroutineContext[Job]
            while (true) {
                val newState = state.get() // atomic read
                if (job != null && !job.isActive) throw job.getCancellationException()
                // oldState is null only before the first emit; values equal by equals are emitted
                // once.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState as Any?)
                    oldState = newState
                }
                // suspend until the next update unless one is already pending
                val pending = slot.state.getAndSet(NONE)!!
                // getAndSet(NONE) consumes a PENDING mark, so an update made during emit loops
                // again without suspending. If the CAS from NONE fails, an updater got in first
                // and the continuation resumes at once.
                if (pending !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(NONE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            // Runs on cancellation too, so the slot is always released.
            freeSlot(slot)
        }
    }

    override fun createSlot() = StateSlot()

    override fun newSlotArray(): Array<StateSlot?> = arrayOfNulls(2)

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override var value: Any?
        get() {
            val v = state.get()
            return if (v === NULL) null else v
        }
        set(value) {
            // Null is stored as NULL; an expectedState of null makes the set unconditional.
            updateState(null, value ?: NULL)
        }

    private fun updateState(expectedState: Any?, newState: Any?): Boolean {
        val curSequence: Int
        val curSlots: Array<StateSlot?>? // collectors to notify about this update
        synchronized(this) {
            val oldState = state.get()
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // No version change and no collector is woken for an equal value.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            state.set(newState)
            curSequence = version
            if (curSequence and 1 != 0) {
                // update is in progress, we'll just increment version by 2
                // to notify currently working updater (if any)
                version = curSequence + 2
                return true
            }
            curSlots = slots // read current reference to collectors under lock
            version = curSequence + 1 // now update is in progress
        }
        /*
            Fire value updates outside of the lock to avoid deadlocks with unconfined coroutines.
            Loop until we're done firing all the changes. This is a sort of simple flat combining that
            ensures sequential firing of concurrent updates and avoids the storm of collector resumes
            when updates happen concurrently from many threads.
         */
        var sequence = curSequence + 1
        var slots = curSlots
        while (true) {
            // Benign race on element read from array
            slots?.let {
                for (slot in it) {
                    if (slot == null) continue
                    val slotState = slot.state
                    while (true) {
                        // NONE becomes PENDING for a collector that is not suspended; a stored
                        // continuation is reset to NONE before it is resumed.
                        val current = slotState.get() ?: break // slot is not in use
                        if (current === PENDING) break // already marked as pending
                        if (current === NONE) {
                            if (slotState.compareAndSet(current, PENDING)) break
                        } else if (slotState.compareAndSet(current, NONE)) {
                            // the collector is suspended, resume it
                            @Suppress("UNCHECKED_CAST")
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // check if we are done already
            synchronized(this) {
                // Equal only when no update arrived during this notification pass.
                if (version == sequence) { // nothing changed -> done
                    version = sequence + 1 // done now (even version)
                    return true
                }
                // reread everything for the next loop under the lock
                sequence = version
                slots = this.slots
            }
        }
    }
}

package unnamed

/**
 * Scope body of a guarded mutation: registers a [Mutation] for [priority] with [guard],
 * then runs [block] on [receiver] while holding the guard's mutex.
 */
internal fun <T, R> mutationBody(
    priority: MutationPriority,
    guard: MutationGuard,
    block: suspend T.() -> R,
    receiver: T
): suspend TaskScope.() -> R = {
    val job = context.get(Defaults.jobKey)!! as TaskJob
    val mutation = Mutation(priority, job)
    MutationGuard.claim(guard, mutation)
    val mutex = guard.mutex
    mutex.lock()
    try {
        // The inner finally clears the mutation slot before the outer finally unlocks, even when
        // block throws.
        try {
            receiver.block()
        } finally {
            // Clear the slot only while it still holds this mutation.
            val current = guard.currentMutation
            // Stops when the swap succeeds or the slot already holds a different mutation.
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
        }
    } finally {
        // Unlocks even if block or the slot cleanup throws.
        mutex.unlock(null)
    }
}

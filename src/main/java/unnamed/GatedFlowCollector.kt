package unnamed

class GatedFlowCollector(
    private val source: Factory,
) : Factory {

    private val signal: Mutex2 = Mutex2(false)

    var stopped = false
    var cancelled = false

    /** Marks the collector as stopped and releases the signal if it is held. */
    fun cancelPending() {
        stopped = true
        if (signal.isLocked()) signal.unlock(null)          // unblock one waiting collector coroutine
    }
    /** Marks the collector as cancelled and releases the signal if it is held. */
    fun stopPending() {
        cancelled = true
        if (signal.isLocked()) signal.unlock(null)          // unblock one waiting collector coroutine
    }
    /** Acquires the signal, then clears both flags. */
    suspend fun drainOnce() {
        // The signal stays held after this returns, so a later awaitIdle suspends until
        // cancelPending or stopPending releases it.
        signal.lock()               // suspends while the signal is held
        stopped = false
        cancelled = false
    }

    /** Waits for the signal unless a flag is already set, then returns [stopped]. */
    suspend fun awaitIdle(): Boolean {
        // A flag set before the call makes this return at once, without touching the signal.
        if (!stopped && !cancelled) {
            // Wait until either stopPending() or cancelPending() unlocks us
            signal.lock()
            // The signal is released right away, because this only waits for it to be free and
            // never keeps it.
            signal.unlock(null)
        }
        // This is true only after cancelPending; stopPending alone makes it false.
        return stopped
    }

    /**
     * Every Factory member forwards to source unchanged.
     */
    override fun toDpSize(f: Float): Long = source.toDpSize(f)

    override fun toSpSize(f: Float): Long = source.toSpSize(f)

    override fun toPxSize(l: Long): Long = source.toPxSize(l)

    override fun toDpRect(l: Long): Long = source.toDpRect(l)

    override fun toSpFromSize(l: Long): Float = source.toSpFromSize(l)

    override fun toDpFromSize(l: Long): Float = source.toDpFromSize(l)

    override fun toDp(i: Int): Float = source.toDp(i)

    override fun toPx(f: Float): Float = source.toPx(f)

    override fun fontScale(): Float = source.fontScale()

    override fun toSp(f: Float): Float = source.toSp(f)

    override fun density(): Float = source.density()

    override fun roundToPx(f: Float): Int = source.roundToPx(f)
}

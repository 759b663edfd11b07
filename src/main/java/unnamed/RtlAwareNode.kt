package unnamed

import kotlinx.coroutines.launch

class RtlAwareNode(
    s: Consumer2,
    z: Boolean,
    semanticsOwner: PointerHandler,
    axis: DragAxis,
) : DragNodeBase(s, z, semanticsOwner, axis) {

    var layoutState: SettleHandler? = null

    // Density last used to build [layoutState].
    var density: Factory? = null
    lateinit var owner: DrawableLoader
    lateinit var orientation: DragAxis

    /**
     * Optional override for right-to-left handling.
     *
     * - `null`  — derive it from the layout direction and [orientation] (default).
     * - `true`  — force right-to-left layout.
     * - `false` — force left-to-right layout.
     */
    var rtlOverride: Boolean? = null

    /**
     * Whether the layout should currently be rendered right-to-left.
     *
     * Reads [rtlOverride] when it is non-null; otherwise derives the value
     * from the active [Key] and the configured [orientation].
     */
    val isLayoutRtl: Boolean
        get() {
            val forced = rtlOverride
            if (forced != null) return forced
            // With no override, only a horizontal axis can be right-to-left, so a vertical axis
            // always gives false.
            return ReaderModeIcons.nodeOf(this).layoutDirection == Key.Rtl && orientation == DragAxis.Horizontal
        }

    override fun onAttach() {
        // Attaching always rebuilds, whatever density was stored before.
        rebuildLayout()
    }

    override fun onReady() {
        refreshInput()

        // The density is read and compared only while attached.
        if (isAttached) {
            // layoutState is rebuilt only when the density differs from the one it was built with.
            ReaderModeIcons.nodeOf(this).density
                .takeIf { it != density }
                ?.let { newDensity ->
                    density = newDensity
                    rebuildLayout()
                }
        }
    }

    override fun onDurationChanged(l: Long) {}

    /** Rebuilds [layoutState] for the current density of this node. */
    fun rebuildLayout() {
        val spec = FlingDefaults.spec
        val decay = FlingDefaults.decay

        val m = ReaderModeIcons.nodeOf(this).density
        // Storing the density here gives onReady the value that layoutState was built from.
        density = m

        val loader = owner

        layoutState = FloatAnimator(
            SettleConfig(
                loader,
                decay,
                DensitySource(0, m),
                4
            ),
            spec
        )
    }

    /**
     * This depends on the owner's target, not on layoutState.
     */
    override fun hasValue(): Boolean = owner.target.value != null

    /** Runs [first] through a [DragRunner] while holding the owner's mutex. */
    override suspend fun performLayout(first: DragBlock) {

        val fb = DragRunner(first, this, null)

        val loader = owner
        val job = LoaderJob(loader, fb, null, 1)
        ScopedRunner.execute(MutateTask(Priority.Default, loader.mutex, job, null, 3))
    }

    override fun onDraw(ri: StopEvent) {
        // While detached, the stop task is not launched.
        if (!isAttached) return

        nodeScope().launch(block = DragStopTask(this, ri, null, 4))
    }

    suspend fun awaitScaledValue(value: Float): Float {
        val k = value
        // The holder starts at the input, so the input is returned if FlingAnimation never writes
        // it.
        val qx = FloatHolder().apply { this.value = k }

        val loader = owner
        val job = LoaderJob(loader, FlingAnimation(this@RtlAwareNode, qx, k, null), null, 1)
        ScopedRunner.execute(MutateTask(Priority.Default, loader.mutex, job, null, 3))

        return qx.value
    }

}

/*
 * Stores the arguments for one of two suspendable jobs in untyped fields, with kind fixed by the
 * constructor used. run casts the fields back to the types that constructor took. Kind 0 seeds a
 * PositionTracker's position and starts tracking with start and move blocks. Kind 1 resolves a
 * range for non-empty text on the resolver's dispatcher and maps both packed ends through the
 * OffsetMapper. It writes the resulting selection into EditorState only when the state still
 * matches.
 */
package unnamed

import kotlinx.coroutines.withContext

// Coroutine body with two variants, chosen by [kind]:
// 0 starts position tracking, 1 re-resolves a range and applies it to the editor state.
class RefreshStateCoroutine {
    val kind: Int
    var scope: Any?
    val input: Any?
    val sizeBits: Long
    val source: Any?
    val target: Any?
    val extra: Any?

    constructor(
        scope: RangeResolver,
        input: String,
        sizeBits: Long,
        source: lg5,
        target: EditorState,
        extra: OffsetMapper,
    ) {
        kind = 1
        this.scope = scope
        this.input = input
        this.sizeBits = sizeBits
        this.source = source
        this.target = target
        this.extra = extra
    }

    /**
     * The tracking variant reuses input, source, target and extra for tracker, controller, anchor
     * and listener, and leaves scope null.
     */
    constructor(
        tracker: PositionTracker,
        controller: TrackingController,
        anchor: TrackingAnchor,
        sizeBits: Long,
        listener: TrackingListener,
    ) {
        kind = 0
        scope = null
        input = tracker
        source = controller
        target = anchor
        this.sizeBits = sizeBits
        extra = listener
    }

    // [receiver] is the lambda receiver; only the tracking variant uses it.
    suspend fun run(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val anchor = target as TrackingAnchor
                val controller = source as TrackingController
                val tracker = input as PositionTracker
                val trackingScope = receiver as TrackingScope
                tracker.position = TrackingController.resolvePosition(controller, anchor, sizeBits)
                val listener = extra as TrackingListener
                val startBlock = TrackingStartBlock(controller, tracker, listener, trackingScope)
                val moveBlock = TrackingMoveBlock(controller, tracker, anchor, 7)
                tracker.track(startBlock, moveBlock)
                return Unit
            }
            else -> {
                val mapper = extra as OffsetMapper
                val text = input as String
                val state = target as EditorState
                val resolver = scope as RangeResolver
                val resolved =
                    if (text.length != 0 && !lg5.c(sizeBits)) {
                        val block = ResolveRangeBlock(text, sizeBits, resolver, null)
                        withContext(resolver.dispatcher, ResolverCall(resolver, block, null, 10))
                    } else {
                        null
                    } as lg5?
                if (resolved != null) {
                    // Start and end are packed into the high and low 32 bits.
                    val packed = resolved.a
                    // For example, packed 0x0000000500000009 sends start 5 and end 9 through the
                    // mapper before both results are passed to ei2.f.
                    val mapped =
                        ei2.f(
                            mapper.map((packed shr 32).toInt()),
                            mapper.map((packed and 0xffffffffL).toInt()),
                        )
                    // The update applies only if lg5.a reports the mapped range as different from
                    // source, the state's text is still the resolved text, and the same mapper is
                    // installed, so results computed for older text or another mapper are dropped.
                    if (!lg5.a(mapped, source as lg5) &&
                        state.currentValue().content.text == text &&
                        mapper === state.offsetMapper
                    ) {
                        state.valueHolder.update(EditorState.withSelection(state.currentValue().content, mapped))
                        state.pendingRange = lg5(mapped)
                    }
                }
                return Unit
            }
        }
    }
}

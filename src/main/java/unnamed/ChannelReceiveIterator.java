/*
 * Iterates over a segmented channel buffer, receiving one element per hasNext call. hasNext claims
 * the next receive index from the channel's shared counter, finds the segment and cell for it and
 * tries to take the cell's value. A cell to skip makes it claim another index, an empty cell makes
 * it register itself as that cell's waiter and suspend, and a closed channel ends iteration. The
 * value taken is kept in state until next hands it out and resets state, so calls must alternate
 * hasNext, then next.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Iterator over the elements received from a channel. {@link #hasNext} suspends
 * until an element arrives or the channel is closed; {@link #next} returns it.
 */
public final class ChannelReceiveIterator implements ReceiveWaiter {
    /**
     * Set only while hasNext is waiting on a cell and cleared before that wait is resumed;
     * onCancel forwards to it.
     */
    public SuspendedContinuation continuation;
    public final EventChannel channel;
    /**
     * Holds NOT_INITIALIZED, CLOSED, or the element taken but not yet returned by next.
     */
    public Object state;

    public ChannelReceiveIterator(EventChannel channel) {
        this.channel = channel;
        state = ChannelConstants.NOT_INITIALIZED;
    }

    /**
     * Does nothing when no wait is in progress.
     */
    @Override
    public final void onCancel(SegmentNode segment, int index) {
        SuspendedContinuation localContinuation = this.continuation;
        if (localContinuation != null) {
            localContinuation.onCancel(segment, index);
        }
    }

    /**
     * Returns Boolean true or false, or the continuation's result when it had to wait. An element
     * already held in state gives true without receiving again; a close with a cause throws that
     * cause instead of returning false.
     */
    public final Object hasNext(ContinuationFrame frame) {
        try {
            Object state = this.state;
            MarkerSymbol notInitialized = ChannelConstants.NOT_INITIALIZED;
            boolean hasElement = true;
            if (state == notInitialized || state == ChannelConstants.CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = EventChannel.segmentUpdater;
                EventChannel channel = this.channel;
                BufferSegment segment = (BufferSegment) segmentUpdater.get(channel);
                while (true) {
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelConstants.CLOSED;
                        Throwable closeCause = channel.getCloseCause();
                        if (closeCause != null) {
                            int recoveryMode = ExceptionRecovery.mode;
                            throw closeCause;
                        }
                        hasElement = false;
                        break;
                    }
                    // Each try claims a fresh index, so an index lost to a missing segment or a
                    // skipped cell is never reused. For example, with a segment size of 32, index
                    // 70 is cell 6 of segment 2.
                    long index = EventChannel.receiversCounter.getAndIncrement(channel);
                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    int cellIndex = (int) (index % segmentSize);
                    BufferSegment current;
                    if (segment.id != segmentId) {
                        current = channel.findSegmentReceive(segmentId, segment);
                        // No segment was found for this id, so another index is claimed.
                        if (current == null) {
                            continue;
                        }
                    } else {
                        current = segment;
                    }
                    // With no waiter passed, the cell returns a value, RETRY, ENQUEUED or SUSPEND;
                    // SUSPEND is treated as impossible here and ends in the unreachable error.
                    Object cellResult = channel.updateCellReceive(current, cellIndex, index, null);
                    MarkerSymbol suspend = ChannelConstants.SUSPEND;
                    if (cellResult != suspend) {
                        MarkerSymbol retry = ChannelConstants.RETRY;
                        if (cellResult == retry) {
                            // Earlier segments are cleaned only when this index is below the
                            // channel's current receivers counter.
                            if (index < channel.getReceiversCounter()) {
                                current.cleanPrev();
                            }
                            segment = current;
                            continue;
                        }
                        if (cellResult == ChannelConstants.ENQUEUED) {
                            // No element yet: register this iterator as a waiter and suspend
                            EventChannel waitChannel = this.channel;
                            // The continuation is stored before the cell is updated with this
                            // iterator as waiter, so whoever fills the cell later finds it.
                            SuspendedContinuation suspended = CancellableSupport.getOrCreate(CoroutineIntrinsics.intercepted(frame));
                            waitBlock: {
                                try {
                                    this.continuation = suspended;
                                    Object waitResult = waitChannel.updateCellReceive(current, cellIndex, index, this);
                                    // Suspended on the cell: only the cancellation hook for this
                                    // cell is registered, and getResult is returned without a
                                    // resume.
                                    if (waitResult == suspend) {
                                        onCancel(current, cellIndex);
                                    } else {
                                        // The cell was skipped during registration, so the loop
                                        // below keeps claiming indexes with this iterator as
                                        // waiter until it gets a value, suspends or sees the
                                        // channel closed.
                                        if (waitResult == retry) {
                                            if (index < waitChannel.getReceiversCounter()) {
                                                current.cleanPrev();
                                            }
                                            BufferSegment retrySegment = (BufferSegment) EventChannel.segmentUpdater.get(waitChannel);
                                            while (true) {
                                                if (waitChannel.isClosedForReceive()) {
                                                    // The continuation is cleared before it is resumed
                                                    // with false, or with a failure carrying the close
                                                    // cause.
                                                    SuspendedContinuation pending = this.continuation;
                                                    this.continuation = null;
                                                    this.state = ChannelConstants.CLOSED;
                                                    Throwable closeCause = channel.getCloseCause();
                                                    if (closeCause == null) {
                                                        pending.resumeWith(Boolean.FALSE);
                                                        break waitBlock;
                                                    }
                                                    pending.resumeWith(new FailureResult(closeCause));
                                                    break waitBlock;
                                                }
                                                long retryIndex = EventChannel.receiversCounter.getAndIncrement(waitChannel);
                                                long retrySegmentSize = ChannelConstants.SEGMENT_SIZE;
                                                long retrySegmentId = retryIndex / retrySegmentSize;
                                                int retryCellIndex = (int) (retryIndex % retrySegmentSize);
                                                if (retrySegment.id != retrySegmentId) {
                                                    BufferSegment found = waitChannel.findSegmentReceive(retrySegmentId, retrySegment);
                                                    if (found == null) {
                                                        continue;
                                                    }
                                                    retrySegment = found;
                                                }
                                                Object retryResult = waitChannel.updateCellReceive(retrySegment, retryCellIndex, retryIndex, this);
                                                if (retryResult == ChannelConstants.SUSPEND) {
                                                    onCancel(retrySegment, retryCellIndex);
                                                    break waitBlock;
                                                }
                                                if (retryResult == ChannelConstants.RETRY) {
                                                    if (retryIndex < waitChannel.getReceiversCounter()) {
                                                        retrySegment.cleanPrev();
                                                    }
                                                    continue;
                                                }
                                                // ENQUEUED is not expected once a waiter is passed,
                                                // so it is reported as an error.
                                                if (retryResult == ChannelConstants.ENQUEUED) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                retrySegment.cleanPrev();
                                                this.state = retryResult;
                                                this.continuation = null;
                                                break;
                                            }
                                        } else {
                                            // A value arrived during registration: it is stored,
                                            // the continuation cleared, and the waiter resumed
                                            // with true at once.
                                            current.cleanPrev();
                                            this.state = waitResult;
                                            this.continuation = null;
                                        }
                                        suspended.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable e) {
                                    // On any error the continuation is released before the error
                                    // propagates.
                                    suspended.releaseOnFailure();
                                    throw e;
                                }
                            }
                            return suspended.getResult();
                        }
                        // The cell gave a value directly: earlier segments are cleaned and the
                        // value kept for next.
                        current.cleanPrev();
                        this.state = cellResult;
                        break;
                    }
                    StateErrors.raise("unreachable");
                    return null;
                }
            }
            return hasElement;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the element kept by hasNext and resets state, so a second call without hasNext
     * raises the not-invoked error. After a close it throws the channel's close cause for next.
     */
    public final Object next() {
        try {
            Object state = this.state;
            MarkerSymbol notInitialized = ChannelConstants.NOT_INITIALIZED;
            if (state != notInitialized) {
                this.state = notInitialized;
                if (state == ChannelConstants.CLOSED) {
                    Throwable closeCause = channel.getCloseCauseForNext();
                    int recoveryMode = ExceptionRecovery.mode;
                    throw closeCause;
                }
                return state;
            }
            StateErrors.raise("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchanged whatever its type; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}

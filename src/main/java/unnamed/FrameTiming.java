/*
 * An immutable record of one frame interval: its start and end times, whether it was running, and
 * the FrameSource stored with them.
 */
package unnamed;

public final class FrameTiming {
    public final boolean isRunning;
    public final FrameSource timeSource;
    public final long startTime;
    public final long endTime;

    public FrameTiming(long startTime, long endTime, boolean isRunning, FrameSource timeSource) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isRunning = isRunning;
        this.timeSource = timeSource;
    }
}

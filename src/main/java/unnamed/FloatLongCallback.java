/*
 * Abstract callback that takes a float, a long and a FrameListener through onFrame.
 */
package unnamed;

public abstract class FloatLongCallback {
    public abstract void onFrame(float f, long j, FrameListener frameListener);
}

/*
 * Keeps a scroll offset so that a given rectangle stays inside a visible window. updateAnchors
 * takes the window length i and the content length i2. It shifts the offset when the rectangle
 * moves, then clamps it; the constructor only seeds the fields.
 */
package unnamed;

public final class AnchoredDragState {
    public static final nu1 DEFAULT_SAVER = hp2.v(new jl4(15), new iu4(19));
    public gb4 bounds;
    public final fv3 anchorIndex;
    public final ev3 offsetAnimatable;
    public final ev3 velocityAnimatable;
    public final jv3 lazyOrientation;
    public long lastSize;

    public AnchoredDragState(at3 orientation, float f) {
        this.offsetAnimatable = new ev3(f);
        this.velocityAnimatable = new ev3(0.0f);
        this.anchorIndex = new fv3(0);
        this.bounds = gb4.e;
        this.lastSize = lg5.b;
        this.lazyOrientation = new jv3(orientation, jg1.l);
    }

    /**
     * Vertical example with i=100, i2=300, offset 50, rectangle top 160 and bottom 180: the window
     * ends at 150, which is below 180, so the offset grows by 30 to 80.
     */
    public final void updateAnchors(at3 orientation, gb4 event, int i, int i2) {
        float f = i2 - i;
        this.velocityAnimatable.i(f);
        float anchorPosition = event.a;
        float anchorPosition2 = event.b;
        gb4 previous = this.bounds;
        float anchorPosition3 = previous.a;
        ev3 value = this.offsetAnimatable;
        if (anchorPosition != anchorPosition3 || anchorPosition2 != previous.b) {
            boolean z = orientation == at3.Vertical;
            if (z) {
                anchorPosition = anchorPosition2;
            }
            float f2 = z ? event.d : event.c;
            float current = value.h();
            float value2 = current + i;
            float f3 = 0.0f;
            if (f2 <= value2 && (anchorPosition >= current || f2 - anchorPosition <= i)) {
                if (anchorPosition < current && f2 - anchorPosition <= i) {
                    f3 = anchorPosition - current;
                }
            } else {
                f3 = f2 - value2;
            }
            value.i(value.h() + f3);
            this.bounds = event;
        }
        // Clamps to 0..i2-i on every call, even when the rectangle is unchanged, so a new i or i2
        // still takes effect.
        value.i(ip2.g(value.h(), 0.0f, f));
        this.anchorIndex.i(i);
    }
}

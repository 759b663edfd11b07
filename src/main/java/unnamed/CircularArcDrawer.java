/*
 * Computes two arcs of a ring. The progress arc runs from 0 degrees over the sweep fraction and is
 * passed with backgroundColor. The remaining arc is passed with color and sits between two gaps,
 * each turned from a length into degrees. Each call of d reads sweep, offset and rotation afresh.
 * It passes the center and the combined angle to drawContext.b, then hands both arcs with the
 * shared stroke to e74.b. StringUtil.restore runs with the saved size in finally, so it runs even
 * if drawing throws.
 */
package unnamed;

public final class CircularArcDrawer implements s32 {
    public final y45 sweep;
    public final int mode;
    public final float startAngle;
    public final float gap;
    public final y45 offset;
    public final y45 rotation;
    public final long color;
    public final b75 stroke;
    public final long backgroundColor;

    public CircularArcDrawer(mg2 progressState, int i, float f, float f2, mg2 progressState2, mg2 progressState3, long j, b75 stroke, long j2) {
        this.sweep = progressState;
        this.mode = i;
        this.startAngle = f;
        this.gap = f2;
        this.offset = progressState2;
        this.rotation = progressState3;
        this.color = j;
        this.stroke = stroke;
        this.backgroundColor = j2;
    }

    @Override
    public final Object d(Object obj) {
        long j = this.color;
        b75 stroke = this.stroke;
        long j2 = this.backgroundColor;
        wj1 drawScope = (wj1) obj;
        // The sweep value is a fraction of a turn, so 0.25 becomes 90 degrees.
        float fFloatValue = ((Number) this.sweep.getValue()).floatValue() * 360.0f;
        float f = this.startAngle;
        // The gap is only added when the size is not taller than wide.
        if (this.mode != 0 && !(Float.intBitsToFloat((int) (drawScope.d() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.d() >> 32)))) {
            f += this.gap;
        }
        // Turns the length f into degrees of a circle whose circumference is O(width) times pi.
        // With O returning 100 and f at 10, 10 / 314.16 * 360 gives about 11.46 degrees.
        float f2 = (f / ((float) (drawScope.O(Float.intBitsToFloat((int) (drawScope.d() >> 32))) * 3.141592653589793d))) * 360.0f;
        float fFloatValue2 = ((Number) this.offset.getValue()).floatValue();
        float fFloatValue3 = ((Number) this.rotation.getValue()).floatValue() + fFloatValue2;
        long centerPacked = drawScope.m0();
        eo drawContext = drawScope.b0();
        // Size is read before the save call so the finally block can hand that same value to
        // StringUtil.restore.
        long size = drawContext.C();
        drawContext.v().i();
        try {
            ((yk6) drawContext.b).p(centerPacked, fFloatValue3);
            // The gap on each side is capped at the sweep. Sweep 90 and gap 20 give start 110 and
            // length 230, while sweep 5 and gap 20 give start 10 and length 345.
            e74.b(drawScope, Math.min(fFloatValue, f2) + fFloatValue, (360.0f - fFloatValue) - (Math.min(fFloatValue, f2) * 2.0f), j, stroke);
            e74.b(drawScope, 0.0f, fFloatValue, j2, stroke);
            return hp5.a;
        } finally {
            StringUtil.restore(drawContext, size);
        }
    }
}

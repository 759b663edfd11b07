/*
 * e25 implements hx1. Its a delegates to d, which runs n31 on the fixed context c, then resets the
 * callback to 0 and reads a float from the result. Equality needs an equal b and the identical a
 * instance, and hashCode mixes those same two fields with eb.b.
 */
package unnamed

public class e25(public val a: eo, public val b: ak) : hx1 {

    public val c: bg1 = aq4.c

    public companion object {

        public suspend fun b(behavior: e25, scope: qp4, offset: Float, velocity: Float, callback: b25): Any {
            // A zero offset or a zero velocity skips the computation and returns dr2.a directly.
            if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
                return dr2.a(offset, velocity, 28)
            }
            return ((if (Math.abs(vq2.c(eb.b, 0.0f, velocity)) >= Math.abs(offset)) jg1(22) else v62(behavior.b)).l(scope, offset, velocity, callback) as xj).b
        }
    }

    override suspend fun a(qp: qp4, f: Float): Any? {
        return d(qp, f, oq2.n)
    }

    public suspend fun c(scope: qp4, f: Float, callback: s32): xj {
        return (sp2.r(this.c, n31(this, f, callback, scope, null)) as xj).also {
            callback.d(0.0f)
        }
    }

    public final suspend fun d(scope: qp4, f: Float, callback: iu4): Float {
        val xj = c(scope, f, callback)
        // A zero a in the result yields 0 without reading b.
        if (xj.a.toFloat() == 0.0f) {
            return 0.0f
        }
        return (xj.b.b() as Number).toFloat()
    }

    override fun equals(other: Any?): Boolean {
        if (other is e25) {
            if (other.b == this.b) {
                return other.a === this.a
            }
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        return (((this.b.hashCode() * 31) + eb.b.hashCode()) * 31) + this.a.hashCode()
    }

}

/*
 * Makes a serializer accept null. Decoding delegates only when decoder.w() is true and otherwise
 * yields null, and encoding calls encoder.y for a value or encoder.v for null.
 */
package unnamed;

public final class rm3 implements RouteNode {
    public final RouteNode valueSerializer;
    public final zt4 descriptor;

    public rm3(RouteNode serializer) {
        this.valueSerializer = serializer;
        // The descriptor is built once, from the wrapped serializer's own descriptor.
        this.descriptor = new zt4(serializer.d());
    }

    @Override
    public final Object a(v21 decoder) {
        return decoder.w() ? decoder.d(valueSerializer) : null;
    }

    @Override
    public final void c(hz0 encoder, Object obj) {
        if (obj != null) {
            encoder.y(valueSerializer, obj);
        } else {
            encoder.v();
        }
    }

    @Override
    public final yt4 d() {
        return descriptor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || rm3.class != other.getClass()) return false;
        rm3 that = (rm3) other;
        // Two wrappers are equal when EqualityKt.j finds their wrapped serializers equal, and
        // hashCode is taken from the wrapped serializer as well.
        return EqualityKt.j(valueSerializer, that.valueSerializer);
    }

    @Override
    public final int hashCode() {
        return valueSerializer.hashCode();
    }
}

/*
 * Encodes unsigned short values as one inline short under the primitive descriptor kotlin.UShort,
 * and wraps decoded shorts back in UShortValue.
 */
package unnamed;

public final class UShortSerializer implements RouteNode {
    public static final UShortSerializer INSTANCE;

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        short data = ((UShortValue) value).data;
        encoder.encodeInline(descriptor).encodeShort(data);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new UShortValue(value);
    }

    public static final PrimitiveTypeDescriptor descriptor;

    static {
        // The shared instance is created before the descriptor; getDescriptor, serialize and
        // deserialize all read descriptor once this block has run.
        UShortSerializer instance = new UShortSerializer();
        INSTANCE = instance;
        descriptor = EmptyMarker.primitiveDescriptor(ShortKind.instance, "kotlin.UShort");
    }
}

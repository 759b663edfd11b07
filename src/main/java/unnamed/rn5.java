/*
 * Serializes pn5 values, which hold a byte array, one byte per element. writeTo emits the first
 * size bytes. Decoding fills a qn5 builder that starts from an existing array, with its length as
 * the write position.
 */
package unnamed;

public final class rn5 extends r34 {
    public static final rn5 c = new rn5(sn5.a);

    @Override
    public final Object getDefaultValue() {
        // The default holds an empty array, so getSize gives 0 for it.
        return new pn5(new byte[0]);
    }

    @Override
    public final int getSize(Object obj) {
        return ((pn5) obj).a.length;
    }

    @Override
    public final Object k(Object obj) {
        byte[] arr = ((pn5) obj).a;
        qn5 builder = new qn5();
        builder.a = arr;
        builder.b = arr.length;
        // The builder starts with the whole array, and its length as the write position, before
        // b(10) runs.
        builder.b(10);
        return builder;
    }

    @Override
    public final void readInto(cn0 decoder, int index, Object builder) {
        qn5 array = (qn5) builder;
        byte value = decoder.a(b, index).z();
        // p34.c runs before each store; the byte then goes at position b, and b advances by one.
        // With b at 3, the byte lands in a[3] and b becomes 4.
        p34.c(array);
        array.a[array.b++] = value;
    }

    @Override
    public final void writeTo(hz0 encoder, Object obj, int size) {
        byte[] array = ((pn5) obj).a;
        // Only the first size bytes are written, each under its own index.
        for (int i = 0; i < size; i++) {
            encoder.r(b, i).k(array[i]);
        }
    }

    public rn5(RouteNode serializer) {
        super(serializer);
    }
}

/*
 * Streams values as JSON through an Android JsonWriter. Named fields go through writeObjectField,
 * which applies the omitNulls rule and then calls writeValue. writeValue picks a form by type and
 * recurses for arrays, collections and maps. Other objects go to a per-class writer, a per-class
 * adapter or the fallback objectEncoder, and each of these calls back into this encoder to emit
 * its fields. All output goes to one writer, so calls must follow JsonWriter's nesting of names,
 * values, arrays and objects.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonEncoder implements xm3, zr5 {
    public final boolean active;
    public final JsonWriter writer;
    public final boolean omitNulls;
    /**
     * Keyed by exact runtime class; an entry here wins over primitiveAdapters and enum handling
     * for the same class.
     */
    public final Map objectWriters;
    /**
     * Adapters write a bare value, so writeValue opens no object around them.
     */
    public final Map primitiveAdapters;
    public final wm3 objectEncoder;

    public JsonEncoder(Writer writer, HashMap objectWriters, HashMap primitiveAdapters,
                       jm2 objectEncoder, boolean omitNulls) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectWriters = objectWriters;
        this.primitiveAdapters = primitiveAdapters;
        this.objectEncoder = objectEncoder;
        this.omitNulls = omitNulls;
    }

    @Override
    public final xm3 writeNamed(au1 field, Object value) throws IOException {
        // The descriptor's a field is the JSON name, and the value goes through the same omitNulls
        // handling as map entries.
        writeObjectField(value, field.a);
        return this;
    }

    @Override
    public final zr5 add(boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final zr5 value(String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final xm3 writeBoolean(au1 descriptor, boolean value) throws IOException {
        String name = descriptor.a;
        checkActive();
        JsonWriter writer = this.writer;
        // Writes the name and then the value of one field; writeInt, writeDouble and writeLong
        // follow the same two-step pattern.
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final xm3 writeInt(au1 descriptor, int value) throws IOException {
        String name = descriptor.a;
        checkActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final xm3 writeDouble(au1 descriptor, double value) throws IOException {
        String name = descriptor.a;
        checkActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final xm3 writeLong(au1 descriptor, long value) throws IOException {
        String name = descriptor.a;
        checkActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    public final JsonEncoder writeValue(Object value) throws IOException {
        JsonWriter writer = this.writer;
        if (value == null) {
            writer.nullValue();
            return this;
        }
        // Number is tested before the array and class-map checks, so boxed numbers never reach
        // objectWriters or primitiveAdapters.
        if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkActive();
                // A byte array becomes one Base64 string, not a JSON array; flag 2 is
                // Base64.NO_WRAP, so the string has no line breaks.
                writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            writer.beginArray();
            if (value instanceof int[]) {
                int[] arr = (int[]) value;
                for (int i : arr) {
                    writer.value(i);
                }
            } else if (value instanceof long[]) {
                long[] arr = (long[]) value;
                for (long l : arr) {
                    checkActive();
                    writer.value(l);
                }
            } else if (value instanceof double[]) {
                double[] arr = (double[]) value;
                for (double v : arr) {
                    writer.value(v);
                }
            } else if (value instanceof boolean[]) {
                boolean[] arr = (boolean[]) value;
                for (boolean b : arr) {
                    writer.value(b);
                }
            } else if (value instanceof Number[]) {
                // Number[] and Object[] elements recurse through writeValue, so null elements
                // become JSON null and nested arrays or maps nest in turn.
                Number[] arr = (Number[]) value;
                for (Number n : arr) {
                    writeValue(n);
                }
            } else {
                Object[] arr = (Object[]) value;
                for (Object o : arr) {
                    writeValue(o);
                }
            }
            writer.endArray();
            return this;
        }
        if (value instanceof Collection) {
            Collection coll = (Collection) value;
            writer.beginArray();
            Iterator iter = coll.iterator();
            while (iter.hasNext()) {
                writeValue(iter.next());
            }
            writer.endArray();
            return this;
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            writer.beginObject();
            for (Object entryObj : map.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                try {
                    // Keys must be Strings. Any other key type throws mo1 naming the key and its
                    // class and wrapping the ClassCastException. Values go through
                    // writeObjectField, so with omitNulls an entry with a null value disappears
                    // entirely.
                    String name = (String) key;
                    writeObjectField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new mo1(String.format(
                            "Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            writer.endObject();
            return this;
        }
        // The lookup uses getClass(), so a subclass of a registered class does not match and falls
        // through to the later branches.
        jo1 objectWriter = (wm3) this.objectWriters.get(value.getClass());
        if (objectWriter != null) {
            writer.beginObject();
            objectWriter.a(value, this);
            writer.endObject();
            return this;
        }
        Object valueClass = value.getClass();
        jo1 primitiveAdapter = (yr5) this.primitiveAdapters.get(valueClass);
        if (primitiveAdapter != null) {
            primitiveAdapter.a(value, this);
            return this;
        }
        if (value instanceof Enum) {
            // Enums implementing sm3 are written as the number from a(); all other enums are
            // written as their name() string.
            if (value instanceof sm3) {
                int num = ((sm3) value).a();
                checkActive();
                writer.value(num);
                return this;
            }
            String name = ((Enum) value).name();
            checkActive();
            writer.value(name);
            return this;
        }
        // Anything not matched above is written as an object whose fields objectEncoder supplies.
        writer.beginObject();
        this.objectEncoder.a(value, this);
        writer.endObject();
        return this;
    }

    public final JsonEncoder writeObjectField(Object value, String name) throws IOException {
        boolean omitNulls = this.omitNulls;
        JsonWriter writer = this.writer;
        // With omitNulls, a null value drops both name and value: a:null, b:1 is written as
        // {"b":1}. Without omitNulls, the name is kept and followed by JSON null.
        if (omitNulls) {
            if (value == null) {
                return this;
            }
            checkActive();
            writer.name(name);
            writeValue(value);
            return this;
        }
        checkActive();
        writer.name(name);
        if (value == null) {
            writer.nullValue();
            return this;
        }
        writeValue(value);
        return this;
    }

    public final void checkActive() {
        // Returns at once while active is true; otherwise the message is handed to
        // CoroutineErrors.m.
        if (this.active) return;
        CoroutineErrors.m("Parent context used since this context was created. Cannot use this context anymore.");
    }
}

/*
 * Writes a record's assignments list to a serializer writer under the fixed key "assignments".
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsSerializer implements Serializer {
    public static final AssignmentsSerializer INSTANCE = new AssignmentsSerializer();
    public static final SerialKey ASSIGNMENTS_KEY = SerialKey.create("assignments");

    @Override
    public final void serialize(Object obj, Object obj2) throws IOException {
        // The argument must be both an AssignmentsRecord and an AssignmentsValue, or one of these
        // casts throws ClassCastException.
        AssignmentsRecord record = (AssignmentsRecord) obj;
        SerializerWriter writer = (SerializerWriter) obj2;
        SerialKey serialKey = ASSIGNMENTS_KEY;
        List list = ((AssignmentsValue) record).assignments;
        writer.write(serialKey, list);
    }
}

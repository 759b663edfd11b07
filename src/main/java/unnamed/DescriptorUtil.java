/*
 * Static helpers and shared constants for descriptor lookups: reusable empty arrays, a shared
 * concurrent cache, a registry slot, a binary search by integer id, and construction of dotted
 * qualified names.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToIntFunction;
import java.util.logging.Logger;

public abstract class DescriptorUtil {
    public static final Logger LOGGER = Logger.getLogger(DescriptorUtil.class.getName());

    public static final int[] EMPTY_INTS = new int[0];
    public static final TypeDescriptor[] EMPTY_TYPE_DESCRIPTORS = new TypeDescriptor[0];
    public static final MemberDescriptor[] EMPTY_MEMBER_DESCRIPTORS = new MemberDescriptor[0];
    public static final FieldDescriptor[] EMPTY_FIELD_DESCRIPTORS = new FieldDescriptor[0];
    public static final ParamDescriptor[] EMPTY_PARAM_DESCRIPTORS = new ParamDescriptor[0];
    public static final AnnotationDescriptor[] EMPTY_ANNOTATION_DESCRIPTORS = new AnnotationDescriptor[0];

    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();

    /**
     * Volatile, so a registry assigned on one thread is seen by readers on other threads.
     */
    public static volatile ReflectionRegistry registry = null;

    /** Binary search over the first {@code length} values, sorted by the id that {@code idAt} yields. */
    public static <T> T binarySearch(T[] values, int length, ToIntFunction idAt, int id) {
        // Returns null when the id is absent or length is zero, since j then starts at -1; with
        // ids 2, 5, 9 and target 9, mid 1 yields 5, so i becomes 2, and mid 2 matches.
        int i = 0, j = length - 1;
        while (i <= j) {
            int mid = (i + j) >> 1;
            T value = values[mid];
            int midId = idAt.applyAsInt(value);
            if (id < midId)
                j = mid - 1;
            else if (id > midId)
                i = mid + 1;
            else
                return value;
        }
        return null;
    }

    /**
     * Nested names are prefixed with the owner's name and top-level names with the resolver's
     * package; with no owner and an empty package, the bare name is returned.
     */
    public static String qualifiedName(ResolverContext context, TypeDescriptor owner, String name) {
        if (owner != null)
            return owner.name + '.' + name;
        String packageName = context.resolver.getPackageName();
        if (!packageName.isEmpty())
            return packageName + '.' + name;
        return name;
    }
}

/*
 * Holds a registry map, with a shared empty instance and a process-wide instance resolved on first
 * use. getInstance calls getEmptyRegistry through reflection on RegistryLoader.REGISTRY_CLASS. It
 * falls back to EMPTY_REGISTRY when that class is null, the call throws or the call returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class yr1 {
    public static final yr1 EMPTY_REGISTRY = new yr1(0);
    public static volatile yr1 instance;
    public final Map map;

    public yr1(yr1 extensionRegistry) {
        if (extensionRegistry == EMPTY_REGISTRY) {
            this.map = Collections.EMPTY_MAP;
        } else {
            // Collections.unmodifiableMap gives a read-only view, so later changes to the source
            // registry's map still show through here.
            this.map = Collections.unmodifiableMap(extensionRegistry.map);
        }
    }

    public static yr1 getInstance() {
        Class cls = ExtensionUtils.EXTENSION_CLASS;
        yr1 extensionRegistry = instance;
        if (extensionRegistry == null) {
            synchronized (yr1.class) {
                extensionRegistry = instance;
                if (extensionRegistry == null) {
                    Class cls2 = RegistryLoader.REGISTRY_CLASS;
                    yr1 extensionRegistry2 = null;
                    if (cls2 != null) {
                        try {
                            extensionRegistry2 = (yr1) cls2.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                        }
                    }
                    if (extensionRegistry2 != null) {
                        extensionRegistry = extensionRegistry2;
                    } else {
                        extensionRegistry = EMPTY_REGISTRY;
                    }
                    // The fallback is stored too, so a failed reflective lookup is not retried on
                    // later calls.
                    instance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }

    public yr1() {
        this.map = new HashMap();
    }

    /**
     * The int argument is ignored; the result is an empty registry like EMPTY_REGISTRY.
     */
    public yr1(int i) {
        this.map = Collections.EMPTY_MAP;
    }
}

/*
 * Declares two ways to map a Context and a name to an int.
 */
package unnamed;

import android.content.Context;

public interface ResourceIdFetcher {
    int findResourceId(Context context, String name, boolean flag);

    int findResourceIdOrZero(Context context, String name);
}

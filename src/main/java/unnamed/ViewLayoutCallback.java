/*
 * A nested-scroll parent callback adding an onNestedScroll variant that also takes the scroll type
 * and a consumed array.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutCallback extends NestedScrollParent {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}

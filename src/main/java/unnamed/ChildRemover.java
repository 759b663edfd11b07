/*
 * Detaches a child view by removing it from the list the map holds for the host's view group, then
 * registering this remover as the child's detach listener.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class ChildRemover extends ChildDetachListener {
    public final GroupHolder host;
    public final ChildrenMap childrenByGroup;

    public ChildRemover(GroupHolder container, ChildrenMap map) {
        this.host = container;
        this.childrenByGroup = map;
    }

    @Override
    public final void detachChild(ChildView child) {
        ViewGroup group = this.host.group;
        ArrayList children = (ArrayList) childrenByGroup.get(group);
        children.remove(child);
        child.setDetachListener(this);
    }
}

/*
 * Element that creates and updates an OrderNode carrying its OrderCallback; two elements are equal
 * only when they hold the very same callback object.
 */
package unnamed;

public final class NodeElement extends AbstractNodeElement {
    public final OrderCallback source;

    public NodeElement(OrderCallback source) {
        this.source = source;
    }

    @Override
    public final ModifierNodeBase create() {
        OrderNode node = new OrderNode();
        node.source = source;
        return node;
    }

    @Override
    public final void update(ModifierNodeBase base) {
        OrderNode node = (OrderNode) base;
        node.source = source;
        // Placement is invalidated after the swap so the node can be placed again with the new
        // callback.
        NodeUpdates.invalidatePlacement(node);
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    /**
     * Equality uses the reference identity of source while hashCode uses source.hashCode;
     * identical objects share a hash, so the two stay consistent.
     */
    @Override
    public final boolean equals(Object o) {
        boolean same = true;
        if (this != o) {
            if (o instanceof NodeElement) {
                OrderCallback source = ((NodeElement) o).source;
                if (this.source == source) {
                    return same;
                }
            }
            same = false;
        }
        return same;
    }
}

/*
 * Modifier element that creates Handler3 nodes bound to a HandlerChain. On update it moves a node
 * from its old chain's handlers to the current observer's, so the node is listed in at most one
 * chain. create only records the chain, so the node joins the handlers list on update. Equality
 * and hash depend only on the observer, and either may be null.
 */
package unnamed;

final class ObserverLink extends ModifierElement {
    public final HandlerChain observer;

    public ObserverLink(HandlerChain observer) {
        this.observer = observer;
    }

    @Override
    public ModifierNodeBase create() {
        Handler3 node = new Handler3();
        node.chain = this.observer;
        return node;
    }

    @Override
    public void update(ModifierNodeBase modifierNodeBase) {
        Handler3 node = (Handler3) modifierNodeBase;
        HandlerChain oldChain = node.chain;
        // Removing before adding keeps the node out of the old list. A null chain on either side
        // skips that step.
        if (oldChain != null) {
            oldChain.handlers.remove(node);
        }
        HandlerChain newChain = this.observer;
        if (newChain != null) {
            newChain.handlers.add(node);
        }
        node.chain = newChain;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ObserverLink) && EqualityKt.areEqual(this.observer, ((ObserverLink) obj).observer);
    }

    @Override
    public int hashCode() {
        return this.observer == null ? 0 : this.observer.hashCode();
    }
}

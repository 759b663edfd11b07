/*
 * Modifier element that attaches a pointer-hover icon to a node. createNode builds a
 * PointerHoverNode for the icon, and update copies a changed icon onto an existing node. equals,
 * hashCode and toString depend only on the icon, and overrideDescendants is always reported as
 * false.
 */
package unnamed;

public final class PointerHoverIconElement extends NodeElement {
    public final HoverIcon icon;

    public PointerHoverIconElement(HoverIcon icon) {
        this.icon = icon;
    }

    @Override
    public final ModifierNodeBase createNode() {
        return new PointerHoverNode(this.icon, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof PointerHoverIconElement) {
            PointerHoverIconElement element = (PointerHoverIconElement) other;
            return this.icon.equals(element.icon);
        }

        return false;
    }

    @Override
    public final void update(ModifierNodeBase node) {
        HoverIconNodeBase nodeToUpdate = (PointerHoverNode) node;
        HoverIcon currentIcon = nodeToUpdate.icon;
        HoverIcon newIcon = this.icon;
        // An unchanged icon skips the write; a new icon is applied at once only while the node is
        // hovered.
        if (!EqualityKt.areEqual(currentIcon, newIcon)) {
            nodeToUpdate.icon = newIcon;
            if (nodeToUpdate.isHovered) {
                nodeToUpdate.applyIcon();
            }
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so e.g. an icon type of 2 gives 1237 + 62 = 1299; equal
        // icons must share a type for this to agree with equals.
        return Boolean.hashCode(false)
                +
                (this.icon.type * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PointerHoverIconModifierElement(icon=");
        sb.append(this.icon);
        sb.append(", overrideDescendants=");
        sb.append(false);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Carries a selectable surface's settings so the node tree can create a SurfaceNode or refresh an
 * existing one. create and update pass the same arguments, with a fixed false and null in the
 * third and fifth places, while the selected flag is handled on its own.
 */
package unnamed;

final class SurfaceElement extends NodeElement {
    public final boolean selected;
    public final PointerHandler interactionSource;
    public final SurfaceShape shape;
    public final boolean enabled;
    public final RoleInfo border;
    public final Callback3 content;

    public SurfaceElement(boolean selected, PointerHandler interactionSource, SurfaceShape shape, boolean enabled, RoleInfo border, Callback3 content) {
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.enabled = enabled;
        this.border = border;
        this.content = content;
    }

    @Override
    public final ModifierNodeBase create() {
        // selected is not a constructor argument, so it is set on the node right after
        // construction.
        SurfaceNode surfaceNode = new SurfaceNode(interactionSource, shape, false, enabled, null, border, content);
        surfaceNode.selected = selected;
        return surfaceNode;
    }

    @Override
    public final void update(ModifierNodeBase node) {
        SurfaceNode surfaceNode = (SurfaceNode) node;
        boolean current = surfaceNode.selected;
        boolean selected = this.selected;
        // The node is invalidated only when selected actually flips, for example true to false; an
        // unchanged flag skips invalidation, and the other properties are pushed either way.
        if (current != selected) {
            surfaceNode.selected = selected;
            ModifierNodes.invalidate((ModifierNodeBase) surfaceNode);
        }
        surfaceNode.update(interactionSource, shape, false, enabled, null, border, content);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this exact-class test accepts only SurfaceElement instances.
        if (obj == null || SurfaceElement.class != obj.getClass()) {
            return false;
        }
        SurfaceElement surfaceElement = (SurfaceElement) obj;
        // content is compared by reference, while the other object fields use areEqual.
        return this.selected == surfaceElement.selected && EqualityKt.areEqual(this.interactionSource, surfaceElement.interactionSource) && EqualityKt.areEqual(this.shape, surfaceElement.shape) && this.enabled == surfaceElement.enabled && EqualityKt.areEqual(this.border, surfaceElement.border) && this.content == surfaceElement.content;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.selected) * 31;
        PointerHandler interactionSource = this.interactionSource;
        int hashCode2 = (hashCode + (interactionSource != null ? interactionSource.hashCode() : 0)) * 31;
        SurfaceShape shape = this.shape;
        // Fields are mixed with multiplier 31 in declaration order; a constant false is folded in
        // between shape and enabled, and border contributes only its role.
        int hash = StringAppender.hash(StringAppender.hash((hashCode2 + (shape != null ? shape.hashCode() : 0)) * 31, 31, false), 31, this.enabled);
        RoleInfo roleInfo = this.border;
        return this.content.hashCode() + ((hash + (roleInfo != null ? Integer.hashCode(roleInfo.role) : 0)) * 31);
    }
}

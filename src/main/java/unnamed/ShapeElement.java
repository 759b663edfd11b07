/*
 * Modifier element that carries an OutlineShape: createNode makes a ShapeNode, update writes this
 * shape onto an existing node, and equality and hashing vary only with the shape.
 */
package unnamed;

final class ShapeElement extends NodeElement {
    public final OutlineShape shape;

    public ShapeElement(OutlineShape shape) {
        this.shape = shape;
    }

    @Override
    public final ModifierNodeBase createNode() {
        return new ShapeNode(this.shape);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ShapeElement
                && ((ShapeElement) other).shape.equals(this.shape)) {

            PlacementAlignment previousElevation = rm1.b;
            return previousElevation.equals(previousElevation);
        }
        return false;
    }

    @Override
    public final void update(ModifierNodeBase node) {
        ((ShapeNode) node).shape = this.shape;
    }

    @Override
    public final int hashCode() {
        int result = this.shape.hashCode();
        // Both float terms are the same constant for every instance, so with shape hash h the
        // result is (32 * Float.hashCode(-1.0f) + 31h) * 31 and only h varies.
        return (Float.hashCode(-1.0f)
                + Float.hashCode(-1.0f) * 31
                + result * 31)
                * 31;
    }
}

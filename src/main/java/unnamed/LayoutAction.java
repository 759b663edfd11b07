/*
 * Places the stored PlacedItem when apply receives a PlacementContext, with the method picked by
 * type. Types 0, 1, 3, 7, 10 and any other value call placeRelative at (0, 0), types 2, 5, 6, 8, 9
 * and 11 call placeDirect at (0, 0), and type 4 computes an x that puts the item at the right edge
 * in right-to-left layouts. Every branch returns hp5.a.
 */
package unnamed;

public final class LayoutAction implements Consumer2 {
    public final PlacedItem node;
    public final int type;

    public LayoutAction(PlacedItem node, int type) {
        this.type = type;
        this.node = node;
    }

    @Override
    public final Object apply(Object obj) {
        // type is fixed at construction, so a given instance always places its item the same way.
        switch (this.type) {
            case 0: {
                PlacementContext scope = (PlacementContext) obj;
                PlacementContext.placeRelative(scope, node, 0, 0);
                return hp5.a;
            }
            case 1: {
                PlacementContext scope = (PlacementContext) obj;
                PlacementContext.placeRelative(scope, node, 0, 0);
                return hp5.a;
            }
            case 2: {
                PlacementContext scope = (PlacementContext) obj;
                PlacementContext.placeDirect(scope, node, 0, 0);
                return hp5.a;
            }
            case 3: {
                PlacementContext scope = (PlacementContext) obj;
                PlacementContext.placeRelative(scope, node, 0, 0);
                return hp5.a;
            }
            case 4: {
                PlacementContext scope = (PlacementContext) obj;
                PlacedItem placeable = node;
                // When the direction is not Ltr and the parent has a width, x becomes parentWidth
                // - width; e.g. a parent of 300 and an item of 100 give x = 200.
                if (scope.getLayoutDirection() != ss2.Ltr && scope.getParentWidth() != 0) {
                    // x goes into the upper 32 bits of the packed offset, and y stays 0 in the
                    // lower bits.
                    long right = (long) (scope.getParentWidth() - placeable.width) << 32;
                    PlacementContext.prepare(scope, placeable);
                    // The item's offsetCorrection is added to the packed offset before placement.
                    placeable.placeAtPosition(OffsetMath.add(right, placeable.offsetCorrection), 0.0f, null);
                    return hp5.a;
                } else {
                    // Ltr layouts and a zero parent width both end here with x = 0, so a zero
                    // width never yields x = -width.
                    PlacementContext.prepare(scope, placeable);
                    placeable.placeAtPosition(OffsetMath.add(0L, placeable.offsetCorrection), 0.0f, null);
                    return hp5.a;
                }
            }
            case 5: {
                PlacementContext scope = (PlacementContext) obj;
                PlacedItem placeable = node;
                PlacementContext.placeDirect(scope, placeable, 0, 0);
                return hp5.a;
            }
            case 6: {
                PlacementContext scope = (PlacementContext) obj;
                PlacementContext.placeDirect(scope, node, 0, 0);
                return hp5.a;
            }
            case 7: {
                PlacementContext scope = (PlacementContext) obj;
                PlacementContext.placeRelative(scope, node, 0, 0);
                return hp5.a;
            }
            case 8: {
                PlacementContext scope = (PlacementContext) obj;
                PlacedItem placeable = node;
                PlacementContext.placeDirect(scope, placeable, 0, 0);
                return hp5.a;
            }
            case 9: {
                PlacementContext scope = (PlacementContext) obj;
                PlacementContext.placeDirect(scope, node, 0, 0);
                return hp5.a;
            }
            case 10: {
                PlacementContext scope = (PlacementContext) obj;
                PlacedItem placeable = node;
                PlacementContext.placeRelative(scope, placeable, 0, 0);
                return hp5.a;
            }
            case 11: {
                PlacementContext scope = (PlacementContext) obj;
                PlacedItem placeable = node;
                PlacementContext.placeDirect(scope, placeable, 0, 0);
                return hp5.a;
            }
            default: {
                PlacementContext scope = (PlacementContext) obj;
                PlacementContext.placeRelative(scope, node, 0, 0);
                return hp5.a;
            }
        }
    }
}

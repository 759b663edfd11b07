/*
 * Drawing interface whose static helpers fill in omitted arguments from a bit mask, then draw.
 * Positions, sizes, centers and corner radii travel as longs that pack two floats: x or width in
 * the high 32 bits and y or height in the low 32. Size and center defaults come from the draw
 * context. The two brush helpers skip the interface methods and draw straight onto the
 * CanvasScope's canvas, using a paint from configurePaint.
 */
package unnamed;

public interface DrawScope extends Factory {
    /**
     * Each set mask bit swaps one argument for its default: 2 puts topLeft at the origin, 4 sizes
     * the rectangle to reach the canvas's far corner from topLeft, 8 uses full alpha and 0x10
     * fills. topLeft is defaulted first because the size default is computed from it.
     */
    static void drawBrushRectDefault(CanvasScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = subtractPacked(scope.state.getSize(), topLeft);
        }
        float resolvedAlpha = (mask & 8) != 0 ? 1.0F : alpha;
        DrawStyle resolvedStyle = (mask & 0x10) != 0 ? FillStyle.INSTANCE : style;
        CanvasState state = scope.state;
        CanvasDriver canvas = state.drawParams.canvas;
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float x = Float.intBitsToFloat(xBits);
        // Edges are origin plus extent: topLeft (10,5) with size (90,45) gives right 100 and
        // bottom 50.
        float right = Float.intBitsToFloat((int) (size >> 32)) + x;
        float y = Float.intBitsToFloat(yBits);
        canvas.drawRect(left, top, right, Float.intBitsToFloat((int) (size & 0xffffffffL)) + y,
                state.configurePaint(brush, resolvedStyle, resolvedAlpha, null, 3, 1));
    }

    // Subtracts two packed float pairs component-wise.
    static long subtractPacked(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        // The low half is masked so that the sign-extended bits of y cannot overwrite x in the
        // high half; for example (100,50) minus (10,5) packs (90,45).
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Mask 4 gives alpha 1, mask 8 gives fill style, and mask 0x20 passes blend mode 3, otherwise
     * 0.
     */
    static void drawPathDefault(DrawScope scope, PathShape path, Brush brush, float alpha, StrokeStyle stroke, int mask) {
        scope.drawPath(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : stroke, (mask & 0x20) != 0 ? 3 : 0);
    }

    /**
     * Offset and size take the same defaults as in the brush rectangle, with the size read from
     * getSizePacked; mask 0x40 picks blend mode 3 instead of 0.
     */
    static void drawRectDefault(DrawScope scope, long color, long topLeft, long size, float alpha, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        scope.drawRect(color, offset, (mask & 4) != 0 ? subtractPacked(scope.getSizePacked(), offset) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void drawCircleDefault(DrawScope scope, long color, float radius, long center, DrawStyle style, int mask) {
        scope.drawCircle(color, radius, (mask & 4) != 0 ? scope.getCenterPacked() : center, (mask & 0x10) != 0 ? FillStyle.INSTANCE : style);
    }

    /**
     * topLeft and size take their defaults as in the brush rectangle, and mask 0x20 picks fill.
     * The corner radius long gives the x radius from its high half and the y radius from its low
     * half, and alpha is always 1.
     */
    static void drawBrushRoundRectDefault(CanvasScope scope, Brush brush, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = subtractPacked(scope.state.getSize(), topLeft);
        }
        DrawStyle resolvedStyle = (mask & 0x20) != 0 ? FillStyle.INSTANCE : style;
        CanvasState state = scope.state;
        CanvasDriver canvas = state.drawParams.canvas;
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float x = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + x;
        float y = Float.intBitsToFloat(yBits);
        canvas.drawRoundRect(left, top, right, Float.intBitsToFloat((int) (size & 0xffffffffL)) + y,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
                state.configurePaint(brush, resolvedStyle, 1.0F, null, 3, 1));
    }

    static void drawRoundRectDefault(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        // Only topLeft has a default here; size, corner radius and style pass through whatever the
        // mask holds.
        scope.drawRoundRect(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style);
    }

    static void drawImageDefault(DrawScope scope, ImageData image, long srcSize, long dstSize, float alpha, TintFilter filter, int filterQuality, int mask) {
        // The source offset is always the origin; mask 0x10 draws at the source size, 0x20 uses
        // alpha 1 and 0x200 selects filter quality 1.
        scope.drawImage(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, filter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    default long getSizePacked() {
        return getDrawContext().getSize();
    }

    default long getCenterPacked() {
        return SizeUtil.center(getDrawContext().getSize());
    }

    void drawLine(long color, long start, long end, float strokeWidth);

    void drawCircle(long color, float radius, long center, DrawStyle style);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style);

    DrawContextHandle getDrawContext();

    void drawPath(PathShape path, Brush brush, float alpha, DrawStyle style, int blendMode);

    Key getLayoutDirection();

    void drawImage(ImageData image, long srcOffset, long srcSize, long dstSize, float alpha, TintFilter filter, int filterQuality);

    void drawPath(PathShape path, long color, DrawStyle style);

    void drawRect(long color, long topLeft, long size, float alpha, int blendMode);

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style);
}

/*
 * Holds reusable drawing state for a shadow: a path, a clear paint, a solid shadow paint and two
 * fill paints, plus static color and stop arrays shared by every instance.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
  public static final int[] cornerColors = new int[3];
  public static final float[] cornerStops = new float[]{0.0F, 0.5F, 1.0F};
  public static final int[] edgeColors = new int[4];
  public static final float[] edgeStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
  public final Path path = new Path();
  public final Paint clearPaint = new Paint();
  public final Paint shadowPaint;
  public final Paint edgePaint;
  public final Paint cornerPaint;
  public final int startColor;
  public final int midColor;
  public final int endColor;

  public ShadowPainter() {
    this.shadowPaint = new Paint();
    // -16777216 is 0xFF000000, opaque black; ColorHelper.withAlpha gets alphas 68, 20 and 0, and
    // shadowPaint starts with the first result.
    this.startColor = ColorHelper.withAlpha(-16777216, 68);
    this.midColor = ColorHelper.withAlpha(-16777216, 20);
    this.endColor = ColorHelper.withAlpha(-16777216, 0);
    this.shadowPaint.setColor(this.startColor);
    this.clearPaint.setColor(0);
    Paint paint = new Paint(4);
    paint.setStyle(Paint.Style.FILL);
    this.edgePaint = paint;
    // The copy constructor gives cornerPaint the same flags and fill style as edgePaint.
    this.cornerPaint = new Paint(this.edgePaint);
  }
}

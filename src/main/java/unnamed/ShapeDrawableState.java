/*
 * Constant state for a shape drawable. It holds the shape, its appearance, tints, tint mode, paint
 * style, padding, alpha, and scale, translation, rotation and gravity values. One constructor
 * starts from a shape with defaults; the other copies an existing state, sharing its object
 * references except padding, which gets its own Rect. newDrawable builds an e73 around this state
 * with its f and g fields set to true.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {
    public gx4 shapeDefinition;
    public float cornerRadius;
    public ColorStateList fillTint;
    public ColorStateList strokeTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public Paint.Style style;
    public g55 shapeAppearance;
    public Rect padding;
    public int alpha;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public int rotation;
    public int gravity;
    public ym1 stateHelper;

    /**
     * Defaults are set first and then overwritten by the copy, except padding, which stays null
     * when the source has none. cornerRadius and the numeric fields are copied by value, while
     * tints, shape, appearance and stateHelper are shared references.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.fillTint = null;
        this.strokeTint = null;
        this.backgroundTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.padding = null;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.rotation = 0;
        this.gravity = 0;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shapeDefinition = shapeDrawableState.shapeDefinition;
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.stateHelper = shapeDrawableState.stateHelper;
        this.cornerRadius = shapeDrawableState.cornerRadius;
        this.fillTint = shapeDrawableState.fillTint;
        this.strokeTint = shapeDrawableState.strokeTint;
        this.tintMode = shapeDrawableState.tintMode;
        this.backgroundTint = shapeDrawableState.backgroundTint;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.gravity = shapeDrawableState.gravity;
        this.scaleY = shapeDrawableState.scaleY;
        this.translationX = shapeDrawableState.translationX;
        this.translationY = shapeDrawableState.translationY;
        this.rotation = shapeDrawableState.rotation;
        this.style = shapeDrawableState.style;
        // A new Rect keeps the copy's padding separate, so changing one state's padding leaves the
        // other's unchanged.
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable() {
        e73 shapeDrawableImpl = new e73(this);
        shapeDrawableImpl.f = true;
        shapeDrawableImpl.g = true;
        return shapeDrawableImpl;
    }

    /**
     * A fresh state is fully opaque at alpha 255, unscaled at 1.0, untranslated and unrotated. It
     * uses SRC_IN tinting and FILL_AND_STROKE, and has no padding, appearance, helper or tints;
     * cornerRadius stays 0.
     */
    public ShapeDrawableState(gx4 shapeDefinition) {
        this.fillTint = null;
        this.strokeTint = null;
        this.backgroundTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.padding = null;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.rotation = 0;
        this.gravity = 0;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shapeDefinition = shapeDefinition;
        this.stateHelper = null;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }
}

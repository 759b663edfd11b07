/*
 * Toggles masking on a TextView through two layers that setMasked keeps in step. The first is
 * maskFilter, a kn1 added to or removed from the view's filter array. The second is the
 * transformation method, wrapped in or unwrapped from vn1. masked starts true, but the view
 * changes only when setMasked or onEnabledChanged(true) runs.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextMaskController extends sp2 {
    public final TextView textView;
    public final kn1 maskFilter;
    public boolean masked;

    public TextMaskController(TextView textView) {
        this.textView = textView;
        this.masked = true;
        this.maskFilter = new kn1(textView);
    }

    @Override
    public final InputFilter[] updateFilters(InputFilter[] filters) {
        if (this.masked) {
            int length = filters.length;
            for (int index = 0; index < length; index++) {
                // Identity check: when maskFilter is already present, it is not added twice and
                // the original array is returned unchanged.
                if (filters[index] == this.maskFilter) {
                    return filters;
                }
            }
            // Copies the existing filters and appends maskFilter at the end.
            InputFilter[] resultArray = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, resultArray, 0, length);
            resultArray[length] = this.maskFilter;
            return resultArray;
        } else {
            SparseArray indexes = new SparseArray<>(1);
            for (int index = 0; index < filters.length; index++) {
                InputFilter inputFilter = filters[index];
                // Every kn1 is removed, not only this controller's maskFilter. Example: [A, kn1,
                // B] records index 1 and yields [A, B].
                if (inputFilter instanceof kn1) {
                    indexes.put(index, inputFilter);
                }
            }
            // With nothing to remove, the same array is returned.
            if (indexes.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] result = new InputFilter[filters.length - indexes.size()];
            int newIndex = 0;
            for (int i = 0; i < length; i++) {
                if (indexes.indexOfKey(i) < 0) {
                    result[newIndex] = filters[i];
                    newIndex++;
                }
            }
            return result;
        }
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        // Only enabling reapplies the transformation; disabling leaves it in place.
        if (enabled) {
            applyTransformation();
        }
    }

    @Override
    public final void setMasked(boolean masked) {
        this.masked = masked;
        // The transformation is applied before the filters are replaced.
        applyTransformation();
        TextView textView = this.textView;
        textView.setFilters(updateFilters(textView.getFilters()));
    }

    public final void applyTransformation() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.masked) {
            // A PasswordTransformationMethod is left as is rather than wrapped, and an existing
            // vn1 is not wrapped a second time.
            if (!(transformationMethod instanceof vn1)
                    && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new vn1(transformationMethod);
            }
        } else if (transformationMethod instanceof vn1) {
            // Unmasking restores the method that vn1 wrapped; any other method is kept.
            transformationMethod = ((vn1) transformationMethod).a;
        }
        textView.setTransformationMethod(transformationMethod);
    }
}

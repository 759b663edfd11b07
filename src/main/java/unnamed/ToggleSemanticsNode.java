/*
 * Fills a semantics receiver for the toggle state held in the public state field: M0 writes state,
 * then an action entry, then an autofill toggle value derived from state, then a final helper
 * call. The constructor only forwards its arguments to kg0.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleSemanticsNode extends kg0 {
    /**
     * Public and mutable; M0 reads it on each call, so a change takes effect only at the next M0.
     */
    public ri5 state;

    @Override
    public final void M0(jt4 receiver) {
        // State goes in first, before the Actions.r and Actions.s entries are written.
        SemanticsHelper.h(receiver, state);
        de propertyValue = rm1.r;
        it4 propertyKey = Actions.r;
        SemanticsKey[] properties = SemanticsHelper.a;
        SemanticsKey property = properties[9];
        receiver.b(propertyKey, propertyValue);
        // Only a determinate state maps to an autofill toggle value.
        boolean determinate = state != ri5.Indeterminate;
        // Only a determinate state other than Off passes true to AutofillValue.forToggle.
        ToggleableValue toggleValue = new ToggleableValue(AutofillValue.forToggle(determinate && state != ri5.Off));
        it4 toggleKey = Actions.s;
        SemanticsKey toggleProperty = properties[10];
        receiver.b(toggleKey, toggleValue);
        // Last step: SemanticsHelper.b receives a ye0 built over the same receiver with 2.
        SemanticsHelper.b(receiver, new ye0(receiver, 2));
    }

    public ToggleSemanticsNode(jd3 source, sf2 factory, boolean firstFlag, boolean secondFlag, String label, kh4 kind, q32 action) {
        super(source, factory, firstFlag, secondFlag, label, kind, action);
    }
}

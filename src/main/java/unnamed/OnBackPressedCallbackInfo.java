/*
 * Pairs a back-press callback with an optional owner and compares and hashes both fields, so two
 * instances holding equal pairs are interchangeable as map keys or set entries.
 */
package unnamed;

public final class OnBackPressedCallbackInfo extends CallbackInfoBase {
    public final UnitEvent callback;
    public final Lookup owner;

    public OnBackPressedCallbackInfo(Lookup owner, UnitEvent callback) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnBackPressedCallbackInfo)) {
            return false;
        } else {
            return EqualityKt.areEqual(this.callback, ((OnBackPressedCallbackInfo) other).callback) &&
                    EqualityKt.areEqual(this.owner, ((OnBackPressedCallbackInfo) other).owner);
        }
    }

    @Override
    public final int hashCode() {
        // Combines as callbackHash * 31 + ownerHash with a null owner counting 0; hashes 7 and 3
        // give 220.
        int callbackHash = this.callback.hashCode();
        Lookup currentOwner = this.owner;
        int ownerHash = (currentOwner == null ? 0 : currentOwner.hashCode());

        return callbackHash * 31 + ownerHash;
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ')';
    }
}

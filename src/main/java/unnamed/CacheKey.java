/*
 * Immutable pair of a KeySpec and KeyFlags used as a lookup key, with equality and hashing over
 * both fields.
 */
package unnamed;

public final class CacheKey {

    public final KeySpec key;
    public final KeyFlags flags;

    public CacheKey(KeySpec key, KeyFlags flags) {
        this.key = key;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheKey.class != obj.getClass()) {
            result = false;
        } else {
            CacheKey cacheKey = (CacheKey) obj;
            // key is compared with areEqual, while flags must be the same instance.
            result = EqualityKt.areEqual(this.key, cacheKey.key) && this.flags == cacheKey.flags;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Computes key.hashCode() * 31 + flags.hashCode(), so both fields must be non-null here.
        return this.flags.hashCode() + (this.key.hashCode() * 31);
    }
}
